/*
 * Click handler for one palette cell: it looks up the color at its stored position in the adapter
 * and hands it to the adapter's listener.
 */
package app.ui.colorpicker;

import android.view.View;

class ColorClickListener implements View.OnClickListener {

    final int position;
    final ColorAdapter adapter;

    ColorClickListener(ColorAdapter colorAdapter, int position){
        this.adapter = colorAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onColorSelected(adapter.colors[position]);
    }
}
