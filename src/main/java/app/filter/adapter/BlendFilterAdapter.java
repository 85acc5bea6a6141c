/*
 * Lists named blend modes in a RecyclerView. Each row shows a text label and a small GL preview of
 * the sample bitmap blended with the chosen image. Binding a row attaches two helpers. A
 * FilterSurfaceCallback waits until the row's GL surface exists, then loads the sample bitmap and
 * calls applyBlendFilter with that row's name. A FilterClickListener reports the row's name to the
 * listener. Both helpers read the names array by the position captured at bind time. setListener
 * must be called before any row is tapped, because the click path reads the listener field
 * directly.
 */
package app.filter.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.wysaid.view.ImageGLSurfaceView;

import app.R;

public class BlendFilterAdapter extends RecyclerView.Adapter<BlendFilterAdapter.BlendFilterViewHolder> {

    /**
     * Row names, package-visible because FilterSurfaceCallback and FilterClickListener read them
     * by position.
     */
    String[] names;
    private int itemSize;
    Bitmap sampleBitmap;
    private Uri imageUri;

    BlendFilterListener listener;

    public interface BlendFilterListener {
        public void onFilterSelected(String name);
    }

    public BlendFilterAdapter(String[] names, int size, Bitmap sampleBitmap, Uri uri) {
        this.names = names;
        this.sampleBitmap = sampleBitmap;
        this.itemSize = size;
        this.imageUri = uri;
    }

    @Override
    public int getItemCount() {
        if (names == null || names.length == 0) {
            return 0;
        }
        return names.length;
    }

    @Override
    public void onBindViewHolder(final BlendFilterViewHolder holder, final int position) {
        // Each preview is a square a quarter of itemSize on a side, with integer division dropping
        // any remainder; for example, an itemSize of 400 gives a 100 by 100 surface.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize / 4, itemSize / 4);
        holder.surface.setLayoutParams(layoutParams);

        final String name = names[position];

        // The filter cannot be applied here because the GL surface may not exist yet; the callback
        // applies it later, using the position captured now.
        holder.surface.setSurfaceCreatedCallback(new FilterSurfaceCallback(this, holder, position));

        holder.label.setText(name);
        holder.rootView.setOnClickListener(new FilterClickListener(this, position));

    }

    public void setListener(BlendFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public BlendFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_filter_item, parent, false);
        return new BlendFilterViewHolder(view);
    }

    public class BlendFilterViewHolder extends RecyclerView.ViewHolder {
        ImageGLSurfaceView surface;
        private TextView label;
        private View rootView;

        public BlendFilterViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            surface = itemView.findViewById(R.id.filter_item_image_gl);
            label = itemView.findViewById(R.id.filter_item_name);
        }
    }

    void applyBlendFilter(String name, ImageGLSurfaceView target) {
        String config = "";
        Log.e("expoError", "filterchange");
        String blendconfig = "";

        // The uri given to the constructor is dereferenced here, so it must be non-null by the
        // time any preview surface is created.
        String imgConfig = imageUri.toString() + " 80";

        switch (name) {
            case "Add":
                config = "@blend ";
                blendconfig += "add ";
                break;
            case "Darken":
                config = "@blend ";
                blendconfig += "dk ";
                break;
            case "Difference":
                config = "@blend ";
                blendconfig += "dif ";
                break;
            case "Divide":
                config = "@blend ";
                blendconfig += "div ";
                break;
            case "Lighten":
                config  = "@blend ";
                blendconfig += "lt ";
                break;
            case "Multiply":
                config = "@blend ";
                blendconfig += "mp ";
                break;
            case "Dissolve":
                config = "@blend ";
                blendconfig += "dsv ";
                break;
            case "Overlay":
                config = "@blend ";
                blendconfig += "ol ";
                break;
            case "Screen":
                config = "@blend ";
                blendconfig += "sr ";
                break;
            case "Subtract":
                config = "@blend ";
                blendconfig += "sub ";
                break;
        }
        String newConfig = config + blendconfig + imgConfig;
        target.setFilterWithConfig(newConfig);

    }
}
