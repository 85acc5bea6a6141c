/*
 * Tile click handler: it stores the tapped position in the adapter, passes it to the adapter's
 * selection listener, then rebinds every tile so the highlight follows.
 */
package com.quarinia.mural.ui.girdselector;

import android.view.View;

class GridItemClickListener implements View.OnClickListener {

    final GridSelectionAdapter adapter;
    final GridSelectionAdapter.GridViewHolder holder;

    GridItemClickListener(GridSelectionAdapter adapter, GridSelectionAdapter.GridViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.selectedPosition = holder.getAdapterPosition();
        adapter.selectionListener.onGridSelected(adapter.selectedPosition);
        // The rebind runs after the stored position changes, so every tile is repainted against
        // the new selection.
        adapter.notifyDataSetChanged();
    }
}
