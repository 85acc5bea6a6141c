/*
 * Lists mask shapes, each row showing the chosen image cropped to that shape as a thumbnail, plus
 * the shape's name. A tap reports the shape's name through ImageThumbnailClickListener. Shape
 * names are fetched from FilterPresets once, when the adapter is built, and set the row count.
 * Every bind decodes the image from its URI again before cropping, and nothing is cached between
 * rows.
 */
package app.filter.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import app.R;
import app.shape.FilterPresets;
import app.shape.ShapeRenderer;

public class ImageThumbnailAdapter extends RecyclerView.Adapter<ImageThumbnailAdapter.ImageThumbnailViewHolder> {

    String[] names;
    private Uri imageUri;
    private String theme;
    private Context context;

    ImageThumbnailListener listener;

    public interface ImageThumbnailListener {
        public void onImageSelected(String shapeName);
    }

    public ImageThumbnailAdapter(Uri img, String theme, Context context){
        this.imageUri = img;
        this.theme = theme;
        this.names = FilterPresets.getMaskNames();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public void setListener(ImageThumbnailListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(final ImageThumbnailViewHolder holder, final int position) {
        Bitmap resultImg;
        try {
            // getBitmap throws IOException when the URI cannot be opened or decoded, which sends
            // control to the catch block below.
            Bitmap selectedImg = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);

            // the thumbnail is 75 x 75
            int min_res = 75;
            // The row's shape name selects the outline that ShapeRenderer crops to, at min_res on
            // both sides.
            resultImg = ShapeRenderer.cropBitmapToShape(selectedImg, names[position], min_res, min_res, 0);
            holder.image.setImageBitmap(resultImg);
        } catch (IOException e) {
            e.printStackTrace();
            // A reused row must not keep another shape's thumbnail, and the user is told.
            holder.image.setImageBitmap(null);
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
        // The label is set even when loading failed, so the row still names its shape.
        holder.label.setText(names[position]);

        holder.rootView.setOnClickListener(new ImageThumbnailClickListener(this, position));


    }

    @Override
    public ImageThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Only the exact string "dark" picks the dark row layout.
        if (theme.equals("dark")){
            layout = R.layout.list_shape_item_dark;
        } else {
            layout = R.layout.list_shape_item;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ImageThumbnailViewHolder(view);
    }

    public class ImageThumbnailViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView label;
        private View rootView;

        public ImageThumbnailViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            image = itemView.findViewById(R.id.shape_image);
            label = itemView.findViewById(R.id.shape_name);
        }
    }
}
