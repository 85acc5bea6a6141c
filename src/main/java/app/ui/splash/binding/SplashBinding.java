/*
 * Abstract data binding for the splash layout. It holds six views as final fields plus the view
 * model that subclasses store. The constructor passes the binding component, root view and local
 * field count to ViewDataBinding and keeps the view references. SplashBindingImpl supplies these
 * views from its mapped bindings array.
 */
package app.ui.splash.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quarinia.mural.ui.splash.SplashViewModel;

public abstract class SplashBinding extends ViewDataBinding {

    public final TextView actionText;

    public final LinearLayout firstOptionLayout;

    public final View gridIconDivider;

    public final LinearLayout secondOptionLayout;

    public final ImageView headerImage;

    public final ImageView actionImage;

    /**
     * Stays null until the subclass's setViewModel runs, and is read whenever a bound click
     * arrives.
     */
    protected SplashViewModel viewModel;

    protected SplashBinding(Object bindingComponent, View view, int localFieldCount, TextView actionText, LinearLayout firstOptionLayout, View gridIconDivider, LinearLayout secondOptionLayout, ImageView headerImage, ImageView actionImage) {
        super(bindingComponent, view, localFieldCount);
        this.actionText = actionText;
        this.firstOptionLayout = firstOptionLayout;
        this.gridIconDivider = gridIconDivider;
        this.secondOptionLayout = secondOptionLayout;
        this.headerImage = headerImage;
        this.actionImage = actionImage;
    }

    public abstract void setViewModel(SplashViewModel splashViewModel);
}
