/*
 * Builds each folder cell in code instead of inflating a layout: a square thumbnail one fifth of
 * the screen wide above a one-line name whose colour follows the theme string. Binding attaches a
 * FolderItemClickListener, which reports the holder's current adapter position to onItemClick.
 * That method looks up the MediaSelection at that position and passes it to the listener. The
 * thumbnail is the folder's first Uri loaded through Picasso, or is blank when the folder has no
 * Uris.
 */
package app.studio.editor.ui.gallery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaSelection;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Horizontal strip of image folders in the picker: the folder's newest image above its name. A tap
 * hands the folder to the listener, which then shows its images.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    private final Context context;
    private final String theme;
    /**
     * Held by reference, so getItemCount follows later changes to the caller's list, which must
     * then notify the adapter.
     */
    private final List<MediaSelection> folders;
    /**
     * Fixed when the adapter is built, for example 1080 / 5 = 216 px. It sets the image box, the
     * Picasso resize and the name's maximum width.
     */
    private final int thumbSize;

    /**
     * Null until setListener is called, and taps are ignored while it is null.
     */
    private FolderSelectionListener listener;

    public interface FolderSelectionListener {
        void onFolderSelected(MediaSelection selection);
    }

    public FolderAdapter(Context context, String theme, List<MediaSelection> folders) {
        this.context = context;
        this.theme = theme;
        this.folders = folders;
        this.thumbSize = context.getResources().getDisplayMetrics().widthPixels / 5;
    }

    public void setListener(FolderSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * NO_POSITION is reported while the item is being removed or re-laid out, and the guard keeps
     * folders.get from being called with -1.
     */
    final void onItemClick(int position) {
        if (position != RecyclerView.NO_POSITION && listener != null) {
            listener.onFolderSelected(folders.get(position));
        }
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        // These are raw pixels, not dp, so the gap looks smaller on denser screens.
        item.setPadding(8, 8, 8, 8);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView thumbnail = new ImageView(context);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(thumbnail, new LinearLayout.LayoutParams(thumbSize, thumbSize));
        TextView name = new TextView(context);
        name.setSingleLine(true);
        // Keeps a long folder name from making the cell wider than its thumbnail.
        name.setMaxWidth(thumbSize);
        // Comparing the constant to theme tolerates a null theme, which gets black text like any
        // value other than "dark".
        name.setTextColor("dark".equals(theme) ? Color.WHITE : Color.BLACK);
        item.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FolderViewHolder(item, thumbnail, name);
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        MediaSelection folder = folders.get(position);
        // The listener reads the position when tapped rather than when bound, so it stays correct
        // after items move.
        holder.itemView.setOnClickListener(new FolderItemClickListener(this, holder));
        holder.name.setText(folder.getPath());
        if (folder.getUris() != null && !folder.getUris().isEmpty()) {
            Picasso.get().load(folder.getUris().get(0)).resize(thumbSize, thumbSize).centerCrop().into(holder.thumbnail);
        } else {
            // Without this, a recycled holder would keep showing the previous folder's thumbnail.
            holder.thumbnail.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Keeps direct references because the views are created in code without ids, so findViewById
     * cannot find them.
     */
    static class FolderViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;

        FolderViewHolder(View itemView, ImageView thumbnail, TextView name) {
            super(itemView);
            this.thumbnail = thumbnail;
            this.name = name;
        }
    }
}
