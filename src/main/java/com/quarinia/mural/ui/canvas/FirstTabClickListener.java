/*
 * Click handler for the first tab: it asks the fragment to show the texture selector in the given
 * tab layout, then restyles both tabs so the first one reads as active.
 */
package com.quarinia.mural.ui.canvas;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Switches the panel to textures and marks the first tab active. SecondTabClickListener does the
 * reverse, so both must use the same colours.
 */
class FirstTabClickListener implements View.OnClickListener {

    /**
     * The views are fixed at construction and restyled on every click, even when the first tab is
     * already active.
     */
    final LinearLayout tabLayout;
    final TextView firstTabText;
    final View firstTabIndicator;
    final TextView secondTabText;
    final View secondTabIndicator;
    final CanvasFragment fragment;

    FirstTabClickListener(CanvasFragment fragment, LinearLayout tabLayout, TextView firstTabText, View firstTabIndicator, TextView secondTabText, View secondTabIndicator) {
        this.fragment = fragment;
        this.tabLayout = tabLayout;
        this.firstTabText = firstTabText;
        this.firstTabIndicator = firstTabIndicator;
        this.secondTabText = secondTabText;
        this.secondTabIndicator = secondTabIndicator;
    }

    @Override
    public void onClick(View v) {

        fragment.showTextureSelector(tabLayout);
        // Active tab: opaque white text and indicator. Inactive tab: white text at alpha 0x66
        // (about 40% opaque) and a black indicator.
        firstTabText.setTextColor(Color.parseColor("#FFFFFF"));
        firstTabIndicator.setBackgroundColor(Color.parseColor("#FFFFFF"));
        secondTabText.setTextColor(Color.parseColor("#66ffffff"));
        secondTabIndicator.setBackgroundColor(Color.parseColor("#000000"));

    }
}
