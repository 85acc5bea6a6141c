/*
 * Binds the splash layout's views to a SplashViewModel by routing clicks on five views to view
 * model calls. The public constructor maps the view tree into a seven-slot array. The private
 * constructor takes each view by index, clears its tag and builds one ActionClickListener per
 * clickable view. invalidateAll marks the listeners dirty, so the next executeBindings attaches
 * them, and onAction then turns each id into a view model call. dirtyFlags is read and written
 * under the object's lock.
 */
package app.ui.splash.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ActionClickListener;

import com.quarinia.mural.R;
import com.quarinia.mural.ui.splash.SplashViewModel;

public class SplashBindingImpl extends SplashBinding implements ActionClickListener.ActionHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;

    /**
     * Only the divider has an id-only entry, at slot 6; mapBindings fills the other slots from the
     * layout.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener secondOptionClickListener;
    private final View.OnClickListener actionImageClickListener;
    private final View.OnClickListener firstOptionClickListener;
    private final View.OnClickListener headerImageClickListener;
    private final View.OnClickListener actionTextClickListener;

    /**
     * Bit 1 marks a new view model and bit 2 marks the click listeners as needing to be set.
     */
    private long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.gridIconDivider, 6);
    }

    public SplashBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    private SplashBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index to view: 0 root, 1 headerImage, 2 actionText, 3 actionImage, 4 firstOptionLayout,
        // 5 secondOptionLayout, 6 divider.
        super(bindingComponent, view, 0, (TextView) bindings[2], (LinearLayout) bindings[4], (View) bindings[6], (LinearLayout) bindings[5], (ImageView) bindings[1], (ImageView) bindings[3]);
        this.dirtyFlags = -1L;
        // Tags are cleared after mapping, and setRootTag then ties the root view to this binding.
        this.actionText.setTag(null);
        this.firstOptionLayout.setTag(null);
        this.secondOptionLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerImage.setTag(null);
        this.actionImage.setTag(null);
        setRootTag(view);
        // Action ids are 1 headerImage, 2 actionText, 3 actionImage, 4 firstOptionLayout and 5
        // secondOptionLayout, matching the cases in onAction.
        this.secondOptionClickListener = new ActionClickListener(this, 5);
        this.actionImageClickListener = new ActionClickListener(this, 3);
        this.firstOptionClickListener = new ActionClickListener(this, 4);
        this.headerImageClickListener = new ActionClickListener(this, 1);
        this.actionTextClickListener = new ActionClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Ids 2 and 3 both call onSettingsClick. Clicks that arrive before a view model is set are
     * ignored, and so are unknown ids.
     */
    @Override // app.ui.listener.ActionClickListener.ActionHandler
    public final void onAction(int actionId, View view) {
        switch (actionId) {
            case 1:
                SplashViewModel splashViewModel = this.viewModel;
                boolean hasViewModel = splashViewModel != null;
                if (hasViewModel) {
                    splashViewModel.onCanvasSelected();
                    return;
                }
                return;
            case 2:
                SplashViewModel splashViewModel2 = this.viewModel;
                boolean hasViewModel2 = splashViewModel2 != null;
                if (hasViewModel2) {
                    splashViewModel2.onSettingsClick();
                    return;
                }
                return;
            case 3:
                SplashViewModel splashViewModel3 = this.viewModel;
                boolean hasViewModel3 = splashViewModel3 != null;
                if (hasViewModel3) {
                    splashViewModel3.onSettingsClick();
                    return;
                }
                return;
            case 4:
                SplashViewModel splashViewModel4 = this.viewModel;
                boolean hasViewModel4 = splashViewModel4 != null;
                if (hasViewModel4) {
                    splashViewModel4.onCanvasClick();
                    return;
                }
                return;
            case 5:
                SplashViewModel splashViewModel5 = this.viewModel;
                boolean hasViewModel5 = splashViewModel5 != null;
                if (hasViewModel5) {
                    splashViewModel5.onGridClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // app.ui.splash.binding.SplashBinding
    public void setViewModel(SplashViewModel splashViewModel) {
        // Only bit 1 is raised here, and executeBindings acts on bit 2 alone, so a view model
        // change by itself reattaches no listeners.
        this.viewModel = splashViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock, so a change made during this pass
        // raises bits for the next pass and is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SplashViewModel splashViewModel = this.viewModel;
        // The listeners are attached whenever bit 2 is set; for example, flags 3 after
        // invalidateAll and setViewModel still attach them once.
        if ((flags & 2) != 0) {
            this.actionText.setOnClickListener(this.actionTextClickListener);
            this.firstOptionLayout.setOnClickListener(this.firstOptionClickListener);
            this.secondOptionLayout.setOnClickListener(this.secondOptionClickListener);
            this.headerImage.setOnClickListener(this.headerImageClickListener);
            this.actionImage.setOnClickListener(this.actionImageClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings clears the field.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 from setViewModel is dropped here.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
