package app.studio.editor.ui.gallery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Image grid of the in-app picker. Position 0 is a camera tile that asks the listener to take a
 * photo; every other cell is one image of the folder, which a tap picks or unpicks. In GRID mode
 * one image at most is picked, since the caller uses only the first.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_IMAGE = 1;

    private final List<Uri> uris;
    private final Context context;
    private final String theme;
    private final boolean fromGrid;
    private final int cellSize;

    /** Picked images in the order they were picked. */
    private final List<Uri> selectedUris = new ArrayList<>();

    private ImageSelectionListener listener;

    public interface ImageSelectionListener {
        void onImagesSelected(List<Uri> images);

        void onCameraClick();
    }

    /**
     * A null list (no images on the device) shows only the camera tile. Cells are square, a
     * quarter of the screen width, matching the four-column grid.
     */
    public ImageAdapter(List<Uri> uris, Context context, String theme, boolean fromGrid) {
        this.uris = uris != null ? uris : new ArrayList<Uri>();
        this.context = context;
        this.theme = theme;
        this.fromGrid = fromGrid;
        this.cellSize = context.getResources().getDisplayMetrics().widthPixels / 4;
    }

    public void setListener(ImageSelectionListener listener) {
        this.listener = listener;
    }

    /** Hands the picked images to the listener; the list may be empty. */
    public void submitSelection() {
        if (listener != null) {
            listener.onImagesSelected(new ArrayList<>(selectedUris));
        }
    }

    final void onItemClick(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (position == 0) {
            if (listener != null) {
                listener.onCameraClick();
            }
            return;
        }
        Uri uri = uris.get(position - 1);
        if (selectedUris.contains(uri)) {
            selectedUris.remove(uri);
        } else {
            if (fromGrid) {
                selectedUris.clear();
            }
            selectedUris.add(uri);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_CAMERA : TYPE_IMAGE;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(cellSize, cellSize));
        cell.setPadding(2, 2, 2, 2);
        ImageView imageView = new ImageView(context);
        cell.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A translucent layer over a picked image.
        View selectionMark = new View(context);
        selectionMark.setBackgroundColor(Color.parseColor("#8000A0FF"));
        selectionMark.setVisibility(View.GONE);
        cell.addView(selectionMark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageViewHolder(cell, imageView, selectionMark);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new ImageItemClickListener(this, holder));
        if (position == 0) {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER);
            holder.imageView.setBackgroundColor("dark".equals(theme) ? Color.DKGRAY : Color.LTGRAY);
            holder.imageView.setImageResource(android.R.drawable.ic_menu_camera);
            holder.selectionMark.setVisibility(View.GONE);
            return;
        }
        Uri uri = uris.get(position - 1);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.imageView.setBackgroundColor(Color.TRANSPARENT);
        Picasso.get().load(uri).resize(cellSize, cellSize).centerCrop().into(holder.imageView);
        holder.selectionMark.setVisibility(selectedUris.contains(uri) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return uris.size() + 1;
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final View selectionMark;

        ImageViewHolder(View itemView, ImageView imageView, View selectionMark) {
            super(itemView);
            this.imageView = imageView;
            this.selectionMark = selectionMark;
        }
    }
}
