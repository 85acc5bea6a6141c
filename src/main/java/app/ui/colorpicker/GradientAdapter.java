/*
 * Lists texture images over one shared background color, with an extra first cell that shows the
 * color alone. Position 0 is that plain cell and position p shows resourceIds[p - 1], so four IDs
 * give five cells. Each bind attaches a GradientClickListener, which reports the pick to the
 * adapter's listener.
 */
package app.ui.colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinia.mural.R;

public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientHolder> {

    OnGradientSelectedListener listener;
    int color;
    int[] resourceIds;

    public GradientAdapter(int color,OnGradientSelectedListener listener, int[] resIds){
        this.color = color;
        this.listener = listener;
        this.resourceIds = resIds;
    }

    @Override
    public int getItemCount() {

        return resourceIds.length+1;
    }

    @Override
    public void onBindViewHolder(GradientHolder holder, int position) {

        // Every cell gets the same background color, so setColor changes all of them once they are
        // bound again.
        holder.container.setBackgroundColor(this.color);
        if (position==0){

            // The image is cleared because a recycled holder may still show a texture from another
            // position.
            holder.image.setImageDrawable(null);
        }else {

            holder.image.setImageResource(resourceIds[position - 1]);
        }
        holder.container.setOnClickListener(new GradientClickListener(this,position));
    }

    @Override
    public GradientHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_gradiant_item, parent, false);



        return new GradientHolder(v);

    }

    /**
     * Only stores the value; cells already bound keep the old background until they are bound
     * again.
     */
    public void setColor(int color){
        this.color=color;
    }
    public class GradientHolder extends RecyclerView.ViewHolder{
        private View container;
        private ImageView image;
        public GradientHolder(View itemView) {
            super(itemView);
            container = itemView;
            image = itemView.findViewById(R.id.textureImage);
        }
    }

    public interface OnGradientSelectedListener {
        void onGradientSelected(int colors,int pos);
    }
}
