/*
 * Turns a layout resource id and an inflated root view into the matching data binding object. A
 * static table gives each known layout a binding type. getDataBinder checks the root view's tag
 * against the expected layout tag and builds the binding. collectDependencies returns the
 * library's base adapters mapper, so the data binding runtime consults it as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.canvas.databinding.CanvasBinding;
import app.ui.splash.binding.SplashBindingImpl;

import com.quarinia.mural.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutIdLookup;


    static {
        // Two layouts are known here: the text sticker layout is binding type 1, the splash layout type 2.
        layoutIdLookup = new SparseIntArray(2);
        layoutIdLookup.put(R.layout.fragment_dialogue_text_sticker, 1);
        layoutIdLookup.put(R.layout.activity_main, 2);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get gives 0 for an unknown id, so any layout not in the table returns
        // null.
        int bindingType = layoutIdLookup.get(layoutId);
        if (bindingType <= 0) {
            return null;
        }
        // The root of a known layout must carry its layout tag; without one this throws rather
        // than returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (bindingType == 2) {
            // A tag that names another layout throws, for example the text sticker tag arriving
            // with the activity_main id.
            if ("layout/activity_main_0".equals(tag)) {
                return new SplashBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        } else if (bindingType != 1) {
            return null;
        } else {
            if ("layout/fragment_dialogue_text_sticker_0".equals(tag)) {
                return new CanvasBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dialogue_text_sticker is invalid. Received: " + tag);
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int layoutId) {
        // No multi-root binding is ever built: this returns null unless the layout is known and
        // the first root has no tag, and that case throws.
        if (viewArr == null || viewArr.length == 0 || layoutIdLookup.get(layoutId) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }
}
