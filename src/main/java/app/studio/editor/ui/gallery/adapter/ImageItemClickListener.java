package app.studio.editor.ui.gallery.adapter;

import android.view.View;

/**
 * Sends a tap on a picker cell to its adapter with the cell's current position.
 */
class ImageItemClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final ImageAdapter.ImageViewHolder holder;

    ImageItemClickListener(ImageAdapter adapter, ImageAdapter.ImageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(holder.getAdapterPosition());
    }
}
