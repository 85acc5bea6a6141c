// Stand-in for androidx.databinding.DataBindingUtil (Android data-binding runtime, not served by any reachable
// registry). Sets an activity's layout and asks the app's mapper (app.databinding.DataBinderMapperImpl, then
// the mappers it names as its dependencies) for the binding of the inflated views.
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
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View root = contentView.getChildAt(0);
        List<DataBinderMapper> mappers = new ArrayList<>();
        mappers.add(sMapper);
        mappers.addAll(sMapper.collectDependencies());
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
