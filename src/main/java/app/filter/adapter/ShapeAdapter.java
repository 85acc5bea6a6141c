/*
 * Lists the available shapes as rows of icon and name, both fetched from ShapeIcons when the
 * adapter is built. A tap reports the shape's name to the listener through ShapeClickListener.
 * names and icons are parallel arrays, and the row count comes from names, so icons must have at
 * least as many entries. Rows always use the light shape layout.
 */
package app.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.quarinia.ShapeLayout;
import app.shape.ShapeIcons;

public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder> {

    String[] names;
    private int[] icons;
    private ShapeLayout shapeHelper;

    ShapeListener listener;

    public interface ShapeListener {
        public void onShapeSelected(String shapeName);
    }

    public ShapeAdapter(){
        this.names = ShapeIcons.getShapeNames();
        this.icons = ShapeIcons.getShapeIcons();
        this.shapeHelper = new ShapeLayout();
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    /**
     * Must be called before any row is tapped, because ShapeClickListener reads this field
     * directly.
     */
    public void setListener(ShapeAdapter.ShapeListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(final ShapeViewHolder holder, final int position) {
        holder.label.setText(names[position]);
        // icons[position] is an Android resource id, loaded by setImageResource.
        holder.image.setImageResource(icons[position]);

        holder.rootView.setOnClickListener(new ShapeClickListener(this, position));


    }

    @Override
    public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_shape_item, parent, false);
        return new ShapeViewHolder(view);
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView label;
        private View rootView;

        public ShapeViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            image = itemView.findViewById(R.id.shape_image);
            label = itemView.findViewById(R.id.shape_name);
        }
    }
}
