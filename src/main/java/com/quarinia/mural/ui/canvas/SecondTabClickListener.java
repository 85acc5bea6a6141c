/*
 * Click handler for the second tab: it asks the fragment to show the gradient selector in the
 * given tab layout, then restyles both tabs so the second one reads as active.
 */
package com.quarinia.mural.ui.canvas;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Switches the panel to gradients and marks the second tab active. This mirrors
 * FirstTabClickListener, so keep their colours in step.
 */
class SecondTabClickListener implements View.OnClickListener {

    /**
     * The views are set once at construction, and repeated clicks simply re-apply the same
     * colours.
     */
    final LinearLayout tabLayout;
    final TextView firstTabText;
    final View firstTabIndicator;
    final TextView secondTabText;
    final View secondTabIndicator;
    final CanvasFragment fragment;

    SecondTabClickListener(CanvasFragment fragment, LinearLayout tabLayout, TextView firstTabText, View firstTabIndicator, TextView secondTabText, View secondTabIndicator) {
        this.fragment = fragment;
        this.tabLayout = tabLayout;
        this.firstTabText = firstTabText;
        this.firstTabIndicator = firstTabIndicator;
        this.secondTabText = secondTabText;
        this.secondTabIndicator = secondTabIndicator;
    }

    @Override
    public void onClick(View v) {
        fragment.showGradientSelector(tabLayout);
        // Inverse of the first tab's styling: the first tab gets alpha 0x66 white text and a black
        // indicator, and the second tab goes opaque white.
        firstTabText.setTextColor(Color.parseColor("#66ffffff"));
        firstTabIndicator.setBackgroundColor(Color.parseColor("#000000"));
        secondTabText.setTextColor(Color.parseColor("#FFFFFF"));
        secondTabIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }
}
