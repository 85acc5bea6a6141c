/*
 * Draws nine fixed tiles labelled 1X1 to 3X3 and lights every tile inside the chosen grid, so
 * picking a size highlights its rectangle from the top-left corner. Each bound tile gets a
 * GridItemClickListener, which writes selectedPosition, calls the registered listener and rebinds
 * all tiles. setSelectedPosition changes the selection without calling the listener. Each tile is
 * a third of the supplied screen width tall.
 */
package com.quarinia.mural.ui.girdselector;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinia.mural.R;

public class GridSelectionAdapter extends RecyclerView.Adapter<GridSelectionAdapter.GridViewHolder> {
    /**
     * Screen width in pixels; each tile's height is a third of it.
     */
    private int screenWidth;

    /**
     * Index 0..8 of the chosen tile, or -1 for none, in which case every tile is drawn dim.
     * Package access lets GridItemClickListener write it.
     */
    int selectedPosition = -1;

    /**
     * Set through setOnGridSelectedListener and called by GridItemClickListener on every tile
     * click.
     */
    OnGridSelectedListener selectionListener;

    public GridSelectionAdapter(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_gird_selection_item, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {

        // Tile height is screenWidth/3; for example, 1080 / 3 = 360 pixels. The 5-pixel margins
        // are raw pixels, not density-scaled.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, screenWidth / 3);
        layoutParams.setMargins(5, 5, 5, 5);
        holder.itemView.setLayoutParams(layoutParams);
        // A fresh listener is attached on every bind, tied to this holder so it reads the holder's
        // position at click time.
        holder.itemView.setOnClickListener(new GridItemClickListener(this, holder));
        // Tile t sits at row t/3 and column t%3, and it is lit when the selected index s has s/3
        // >= t/3 and s%3 >= t%3, so the tile lies inside the selected grid. For example, s = 5
        // (2X3) lights tiles 0 to 5 and dims tiles 6 to 8.
        switch (holder.getAdapterPosition()) {
            case 0:
                // Tile 0 lies inside every grid, so any selection lights it; only -1 leaves it
                // dim.
                if (selectedPosition >= 0) {
                    // Lit tiles are opaque white with black text; dim tiles use white at alpha
                    // 0x99 (about 60%) with grey text.
                    holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    holder.positionText.setTextColor(Color.parseColor("#000000"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#99ffffff"));
                    holder.positionText.setTextColor(Color.parseColor("#595959"));
                }
                holder.positionText.setText("1X1");
                break;
            case 1:
                if (selectedPosition == 1 || selectedPosition == 2 ||
                        selectedPosition == 4 || selectedPosition == 5 ||
                        selectedPosition == 7 || selectedPosition == 8) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    holder.positionText.setTextColor(Color.parseColor("#000000"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#99ffffff"));
                    holder.positionText.setTextColor(Color.parseColor("#595959"));
                }
                holder.positionText.setText("1X2");
                break;
            case 2:
                if (selectedPosition == 2 || selectedPosition == 5 ||
                        selectedPosition == 8) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    holder.positionText.setTextColor(Color.parseColor("#000000"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#99ffffff"));
                    holder.positionText.setTextColor(Color.parseColor("#595959"));
                }
                holder.positionText.setText("1X3");
                break;
            case 3:
                if (selectedPosition == 3 || selectedPosition == 4 ||
                        selectedPosition == 5 || selectedPosition == 6 ||
                        selectedPosition == 7 || selectedPosition == 8) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    holder.positionText.setTextColor(Color.parseColor("#000000"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#99ffffff"));
                    holder.positionText.setTextColor(Color.parseColor("#595959"));
                }
                holder.positionText.setText("2X1");
                break;
            case 4:
                if (selectedPosition == 4 || selectedPosition == 5 ||
                        selectedPosition == 7 || selectedPosition == 8) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    holder.positionText.setTextColor(Color.parseColor("#000000"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#99ffffff"));
                    holder.positionText.setTextColor(Color.parseColor("#595959"));
                }
                holder.positionText.setText("2X2");
                break;
            case 5:
                if (selectedPosition == 5 || selectedPosition == 8) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    holder.positionText.setTextColor(Color.parseColor("#000000"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#99ffffff"));
                    holder.positionText.setTextColor(Color.parseColor("#595959"));
                }
                holder.positionText.setText("2X3");
                break;
            case 6:
                if (selectedPosition == 6 || selectedPosition == 7 ||
                        selectedPosition == 8) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    holder.positionText.setTextColor(Color.parseColor("#000000"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#99ffffff"));
                    holder.positionText.setTextColor(Color.parseColor("#595959"));
                }
                holder.positionText.setText("3X1");
                break;
            case 7:
                if (selectedPosition == 7 || selectedPosition == 8) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    holder.positionText.setTextColor(Color.parseColor("#000000"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#99ffffff"));
                    holder.positionText.setTextColor(Color.parseColor("#595959"));
                }
                holder.positionText.setText("3X2");
                break;
            case 8:
                if (selectedPosition == 8) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                    holder.positionText.setTextColor(Color.parseColor("#000000"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#99ffffff"));
                    holder.positionText.setTextColor(Color.parseColor("#595959"));
                }
                holder.positionText.setText("3X3");
                break;
        }
    }


    @Override
    public int getItemCount() {
        // The tile count is fixed at nine, matching cases 0..8 here and in the activity's
        // getGridDimensions.
        return 9;
    }

    /**
     * Rebinds every tile to repaint the highlight but does not call selectionListener, so callers
     * must update any dependent state themselves.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnGridSelectedListener(OnGridSelectedListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Receives the tile index 0..8 after a click, before the tiles are redrawn.
     */
    public interface OnGridSelectedListener {
        void onGridSelected(int position);
    }

    /**
     * Inner class that caches the label view. Its private itemView holds the same view as the
     * inherited field, and the adapter reads the private fields directly.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView positionText;

        public GridViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            positionText = itemView.findViewById(R.id.positionTV);
        }
    }


}
