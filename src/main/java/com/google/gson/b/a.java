package com.google.gson.b;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.$Gson$Preconditions;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * c is the wrapped type, b its raw class and d c's hash computed once; equals compares c alone.
 */
public class a<T> {
    final int d;

    final Class<? super T> b;

    final Type c;

    /**
     * For anonymous subclasses: the type argument is taken from the subclass's generic superclass.
     */
    protected a() {
        c = a(getClass());
        b = (Class<? super T>) $Gson$Types.getRawType(c);
        d = c.hashCode();
    }

    a(Type type) {
        c = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        b = (Class<? super T>) $Gson$Types.getRawType(c);
        d = c.hashCode();
    }

    static Type a(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A raw subclass has a plain Class as superclass, so there is no type argument to read.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public final Class<? super T> a() {
        return b;
    }

    public final Type b() {
        return c;
    }

    @Override public final int hashCode() {
        return this.d;
    }

    @Override public final boolean equals(Object o) {
        return o instanceof a
                && $Gson$Types.equals(c, ((a<?>) o).c);
    }

    @Override public final String toString() {
        return $Gson$Types.typeToString(c);
    }

    public static a<?> a(Type type) {
        return new a<Object>(type);
    }

    public static <T> a<T> b(Class<T> type) {
        return new a<T>(type);
    }
}
