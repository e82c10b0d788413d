/*
 * Stand-in for the data-binding runtime's DataBindingUtil: inflates or takes a layout and binds it
 * through the project's DataBinderMapper, which knows each layout's binding class.
 */
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapper();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(null, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return bind(null, content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        // Reuses a binding already made for root, whereas the library's bind with a layout id
        // always asks the mapper for a new one.
        ViewDataBinding bound = ViewDataBinding.getBinding(root);
        if (bound == null) {
            bound = MAPPER.getDataBinder(bindingComponent, root, layoutId);
        }
        return (T) bound;
    }
}
