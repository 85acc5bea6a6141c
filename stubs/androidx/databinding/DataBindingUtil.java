// Stand-in for androidx.databinding.DataBindingUtil (Android data-binding runtime, not served by any reachable
// registry). Sets an activity's layout and asks the app's mapper (app.databinding.DataBinderMapperImpl, then
// the mappers it depends on) for the binding of the inflated views.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new app.databinding.DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** Sets the layout as the activity's content and returns its binding, or null if no mapper knows it. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = contentView.getChildCount();
        if (childCount == 1) {
            return bind(contentView.getChildAt(0), layoutId);
        }
        View[] children = new View[childCount];
        for (int i = 0; i < childCount; i++) {
            children[i] = contentView.getChildAt(i);
        }
        return bindAll(children, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAll(View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(null, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** The app's mapper followed by every mapper it depends on, each once. */
    private static List<DataBinderMapper> mappers() {
        List<DataBinderMapper> result = new ArrayList<>();
        List<DataBinderMapper> pending = new ArrayList<>();
        pending.add(sMapper);
        while (!pending.isEmpty()) {
            DataBinderMapper mapper = pending.remove(0);
            boolean seen = false;
            for (DataBinderMapper known : result) {
                seen |= known.getClass() == mapper.getClass();
            }
            if (!seen) {
                result.add(mapper);
                pending.addAll(mapper.collectDependencies());
            }
        }
        return result;
    }
}
