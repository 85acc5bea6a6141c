/*
 * Shows an array of finished bitmaps as fixed-size cells, each labelled with its one-based number.
 * Width and height come from the constructor, with the height taken from its size argument. A
 * click on a cell goes to EmptyClickListener, which does nothing.
 */
package app.ui.imagegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarinia.mural.R;

public class ResultGridAdapter extends RecyclerView.Adapter<ResultGridAdapter.ResultHolder> {
    private Context context;
    private int itemHeight,itemWidth;
    private Bitmap[] bitmaps;


    public ResultGridAdapter(Context context, Bitmap[] resultSet,int itemWidth,int size) {
        this.context = context;
        this.bitmaps=resultSet;
        // The size argument becomes the cell height, while itemWidth sets the width independently.
        this.itemHeight=size;
        this.itemWidth=itemWidth;
    }

    @Override
    public int getItemCount() {
        // A null array yields an empty list instead of failing.
        if (bitmaps!=null){
            return bitmaps.length;
        }else{
            return 0;
        }


    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        // Sizes and margins are in pixels, as LayoutParams take them; for example, itemWidth 300
        // and size 400 give a 300 by 400 cell with 5 pixels on every side.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        layoutParams.setMargins(5,5,5,5);
        holder.container.setLayoutParams(layoutParams);

        holder.image.setImageBitmap(bitmaps[position]);

        // Positions start at 0, so the first cell reads "1".
        holder.countLabel.setText(String.valueOf(position+1));



        holder.container.setOnClickListener(new EmptyClickListener(this));


    }


    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_result_grid_item, parent, false);
        return new ResultHolder(v);
    }

    public interface ResultMarker {
    }

    public class ResultHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private TextView countLabel;
        private View container;
        public ResultHolder(View container) {
            super(container);
            this.container = container;
            image = container.findViewById(R.id.gridImage);
            countLabel = container.findViewById(R.id.countTV);
        }
    }
}
