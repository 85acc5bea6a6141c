/*
 * Shows a fixed palette of colors as a RecyclerView list of filled rectangles; the colors are read
 * once from an integer array resource in the constructor. The mode string picks one of two row
 * layouts when views are created. Each bind attaches a ColorClickListener that holds this adapter
 * and the position. On a click it reads colors and listener back from the adapter and passes the
 * chosen color value on.
 */
package app.ui.colorpicker;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ArrayIds;
import com.quarinia.mural.R;

/**
 *
 * Adapter for color list used in the color picker
 */

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {

    /**
     * Package-private so ColorClickListener can read it; it receives the color value on each
     * click.
     */
    OnColorSelectedListener listener;
    int[] colors;
    private Context context;
    private String mode;


    /**
     * mode must be non-null, since onCreateViewHolder calls equals on it.
     */
    public ColorAdapter(Context context,String mode, OnColorSelectedListener listener){
        this.context = context;
        this.mode=mode;
        colors = this.context.getResources().getIntArray(ArrayIds.rainbow);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {

        return colors.length;
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {

        // A new rectangle drawable is built on every bind, so a recycled holder always shows the
        // color of its current position.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(colors[position]);
        holder.colorView.setBackground(gradientDrawable);
        holder.colorView.setOnClickListener(new ColorClickListener(this,position));
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Only the exact string "dark" selects the dark row layout; any other value uses the
        // default one.
        if (mode.equals("dark")){
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_color_filter_dark, parent, false);


        }else {
            v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_color_filter, parent, false);

        }

        return new ColorHolder(v);

    }

    public class ColorHolder extends RecyclerView.ViewHolder{
        private View colorView;
        public ColorHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.cicle);
        }
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
