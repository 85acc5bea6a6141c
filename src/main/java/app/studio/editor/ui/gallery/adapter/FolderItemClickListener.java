package app.studio.editor.ui.gallery.adapter;

import android.view.View;

/**
 * Sends a tap on a folder to its adapter with the folder's current position.
 */
class FolderItemClickListener implements View.OnClickListener {
    final FolderAdapter adapter;
    final FolderAdapter.FolderViewHolder holder;

    FolderItemClickListener(FolderAdapter adapter, FolderAdapter.FolderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(holder.getAdapterPosition());
    }
}
