/*
 * Shows the onboarding pages in a bottom-anchored dialog with page dots and a close button.
 * onCreateDialog drops the title bar. onCreateView inflates the layout and wires the pager, its
 * adapter, the tab dots and the dismiss listener. onViewCreated makes the window background
 * transparent and anchors the window to the bottom, and onResume widens it to full width.
 */
package app.ui.tutorial;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quarinia.mural.R;

/**
 * This is the onboarding dialog view.
 */
public class TutorialDialogFragment extends DialogFragment {
    ViewPager pager;

    TabLayout tabLayout;
    ImageView closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the XML root's layout params are not applied. The window
        // size is set in onResume instead.
        View view = inflater.inflate(R.layout.dialogue_tutorial, null);
        pager = view.findViewById(R.id.tutorialPager);
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(inflater);
        pager.setAdapter(adapter);
        tabLayout = view.findViewById(R.id.tabDots);
        // The tabs take their count from the pager's adapter, giving one dot per page.
        tabLayout.setupWithViewPager(pager);
        closeButton = view.findViewById(R.id.closeButton);
        // The listener holds this fragment and dismisses it on click.
        closeButton.setOnClickListener(new DismissClickListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window = this.getDialog().getWindow();
        // Only the layout's own background shows.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchors the dialog to the bottom edge; onResume later sets width and height through the
        // window's attributes.
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams attribParams = this.getDialog().getWindow().getAttributes();
        // The dialog spans the full width and wraps its height.
        attribParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        attribParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getDialog().getWindow().setAttributes(attribParams);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog's content is set, so it is done
        // here as the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
