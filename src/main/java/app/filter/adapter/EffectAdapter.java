/*
 * Lists filter effects in a RecyclerView. Each row shows a text label and a GL preview of the
 * sample bitmap with that row's config applied. Binding a row sets an EffectSurfaceCallback, which
 * applies configs[position] once the surface exists. It also sets an EffectClickListener, which
 * hands the config and the shown label to the listener. The row count comes from configs, so
 * labels must have at least as many entries, and setListener must run before any tap.
 */
package app.filter.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.wysaid.view.ImageGLSurfaceView;

import app.R;

public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {

    /**
     * Filter config strings, one per row; package-visible because EffectSurfaceCallback and
     * EffectClickListener read them by position.
     */
    String[] configs;
    private String[] labels;
    private String category;
    Bitmap sampleBitmap;
    private int itemSize;
    private String theme;

    EffectListener listener;


    public EffectAdapter(String[] configs, String[] labels, String category, String theme, Bitmap bitmap, int size) {
        this.theme = theme;
        this.configs = configs;
        this.labels = labels;
        this.category = category;
        this.sampleBitmap = bitmap;
        this.itemSize = size;
    }

    @Override
    public int getItemCount() {
        if (configs == null || configs.length == 0) {
            return 0;
        }
        return configs.length;
    }

    @Override
    public void onBindViewHolder(final EffectViewHolder holder, final int position) {
        String name;

        // The preview surface takes the sample bitmap's own pixel size; for example, a 120 by 90
        // bitmap gives a 120 by 90 surface.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(sampleBitmap.getWidth(), sampleBitmap.getHeight());
        holder.surface.setLayoutParams(layoutParams);

        // both categories use the same label
        if ("effect".equals(category)){
            name = labels[position];
        } else {
            name = labels[position];
        }

        holder.surface.setSurfaceCreatedCallback(new EffectSurfaceCallback(this, holder, position));

        holder.label.setText(name);
        holder.rootView.setOnClickListener(new EffectClickListener(this, position, holder));

    }

    public void setListener(EffectListener listener) {
        this.listener = listener;
    }

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Only the exact string "dark" selects the dark row layout.
        if (theme.equals("dark")){
            layout = R.layout.list_filter_item_dark;
        } else {
            layout = R.layout.list_filter_item;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new EffectViewHolder(view);
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        ImageGLSurfaceView surface;
        TextView label;
        private View rootView;

        public EffectViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            surface = itemView.findViewById(R.id.filter_item_image_gl);
            label = itemView.findViewById(R.id.filter_item_name);
        }
    }

    /**
     * Receives the tapped row's config together with the label text shown on that row.
     */
    public interface EffectListener {
        public void onEffectSelected(String config, String label);
    }
}
