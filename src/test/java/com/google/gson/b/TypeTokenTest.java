package com.google.gson.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import org.junit.Test;

public class TypeTokenTest {

    @Test
    public void capturesTypeArgumentOfAnonymousSubclass() {
        a<List<String>> token = new a<List<String>>() { };
        assertEquals(List.class, token.a());
        assertEquals(String.class, ((ParameterizedType) token.b()).getActualTypeArguments()[0]);
        assertEquals(token, a.a(token.b()));
        assertEquals("java.util.List<java.lang.String>", token.toString());
    }

    @Test
    @SuppressWarnings("rawtypes")
    public void refusesRawSubclass() {
        assertThrows(RuntimeException.class, () -> new a() { });
    }
}
