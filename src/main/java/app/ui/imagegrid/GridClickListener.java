package app.ui.imagegrid;

import android.view.View;

import app.model.ImageItem;

/**
 *
 * Listener class for grid item click
 */

class GridClickListener implements View.OnClickListener {

    final int position;
    final CanvasGridAdapter adapter;

    GridClickListener(CanvasGridAdapter canvasGridAdapter, int position){
        this.adapter = canvasGridAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Creates an empty item so the listener never receives a null image; the layer may still
        // be null, and no rebind is requested.
        if(adapter.canvases[position] == null){
            adapter.canvases[position] = new ImageItem();

        }

        //notify the listener about the clicked grid item
        adapter.listener.onCanvasUpdated(position,adapter.canvases[position],adapter.layers[position]);
    }
}
