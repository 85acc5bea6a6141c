/*
 * Reports a texture pick: position 0 gives (0, 0) and position p gives resourceIds[p - 1] and p -
 * 1. Positions 0 and 1 therefore differ only in the first argument.
 */
package app.ui.colorpicker;

import android.view.View;

class GradientClickListener implements View.OnClickListener {

    final int position;
    final GradientAdapter adapter;

    GradientClickListener(GradientAdapter gradientAdapter, int position){
        this.adapter = gradientAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position==0){
            adapter.listener.onGradientSelected(0,0);
        }else {

            adapter.listener.onGradientSelected(adapter.resourceIds[position - 1],position-1);
        }
    }
}
