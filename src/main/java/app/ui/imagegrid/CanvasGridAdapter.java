/*
 * Binds a grid of square cells, each a third of size wide. Each cell can carry a background layer
 * (gradient, texture or color) and a picture loaded from a content URI. Callers fill per-cell
 * state through setImageUri, setCanvasItem and setLayer, and each of these rebinds only the
 * changed position; onBindViewHolder then draws from canvases and layers. Each bind attaches a
 * GridClickListener, which creates an empty ImageItem for an untouched cell and passes position,
 * item and layer to the listener, so setListener must be called before the first click.
 */
package app.ui.imagegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinia.mural.R;
import app.model.Overlay;
import app.model.CropState;
import app.model.ImageItem;
import app.model.Toggle;
import app.shape.BitmapLoader;
import app.shape.ShapeRenderer;

import com.quarinia.obscura.view.custom.customimageview.CanvasImageView;

import java.io.IOException;

/**
 *
 * Adapter class for canvas grid
 */

public class CanvasGridAdapter extends RecyclerView.Adapter<CanvasGridAdapter.CanvasHolder> {
    private Context context;
    /**
     * size is the side of the whole grid, not of a cell.
     */
    private int rows,columns,size;
    private  static final String logTag = "CanvasGridAdapter";

    private Toggle[] filters;
    /**
     * Per-cell state, indexed by adapter position and sized columns * 3 in the constructor; a null
     * entry means the cell has no picture, no layer or no filter.
     */
    ImageItem[] canvases;
    CropState[] layers;

    /**
     * Package-private so GridClickListener can reach it; set through setListener.
     */
    OnCanvasItemListener listener;
    public CanvasGridAdapter(Context context, int columns, int rows, int size) {
        canvases = new ImageItem[columns * 3];
        filters = new Toggle[columns * 3];
        layers = new CropState[columns * 3];
        this.columns = columns;
        this.rows = rows;
        this.context = context;
        this.size = size;
    }

    @Override
    public int getItemCount() {
        return columns * rows;
    }

    /**
     * Keeps any overlay or name already stored for the cell and replaces only the URI.
     */
    public void setImageUri(int position,Uri uri){

        Log.e(logTag,"position"+position+"imageUri"+uri);
        if(canvases[position] == null){
            canvases[position] = new ImageItem();

        }
        canvases[position].uri = uri;
        notifyItemChanged(position);
    }

    /**
     * Stores img itself, not a copy. When img has an overlay, a fresh Overlay with the same
     * rotation, translation and scale replaces it, so img.overlay is swapped as well and only
     * those four fields carry over.
     */
    public void setCanvasItem(int position, ImageItem img){
        canvases[position] = img;
        canvases[position].uri = img.uri;
        if(img.overlay != null){
            Overlay source = img.overlay;
            canvases[position].overlay = new Overlay();
            canvases[position].overlay.rotation = source.rotation;
            canvases[position].overlay.translateY = source.translateY;
            canvases[position].overlay.translateX = source.translateX;
            canvases[position].overlay.scale = source.scale;
        }
        notifyItemChanged(position);
    }


    /**
     * Copies texture, gradient colors and color into a CropState the adapter owns, created on
     * first use, instead of keeping cropState.
     */
    public void setLayer(CropState cropState,int arrayPos){
        if (layers[arrayPos]==null){
            layers[arrayPos]  = new CropState();
        }

        layers[arrayPos].setTexture(cropState.getTexture());
        layers[arrayPos].setGradientColors(cropState.getGradientColors());
        layers[arrayPos].setColor(cropState.getColor());

        notifyItemChanged(arrayPos);

    }
    @Override
    public void onBindViewHolder(CanvasHolder holder, int position) {
        // A new square of size/3 is made on each bind; for example, size 600 makes every cell 200
        // by 200.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(size/3, size/3);
        holder.container.setLayoutParams(layoutParams);

        // A cell with a layer draws its background first and then places the picture above it; a
        // cell without one falls to the branch below.
        if (layers[position]!=null){
            holder.tapLabel.setVisibility(View.GONE);

            // Non-empty gradient colours are drawn as a top-to-bottom gradient; otherwise
            // getTexture, when non-zero, is used as a drawable resource ID, and getColor is the
            // container background color.
            if (!layers[position].isGradientEmpty()){
                Log.e("bTest","isGradiantReset");
                GradientDrawable gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,layers[position].getGradientColors());
                holder.backgroundView.setImageDrawable(gradientDrawable);

            }else {

                if (layers[position].getTexture() != 0){
                    Log.e("bTest","getmTextureId");
                    holder.backgroundView.setImageResource(layers[position].getTexture());

                    // The container color is set as well and sits behind the texture image.
                    holder.container.setBackgroundColor(layers[position].getColor());
                }else {
                    holder.backgroundView.setImageDrawable(null);
                    holder.container.setBackgroundColor(layers[position].getColor());

                }
            }

            // The picture is loaded only when a URI is stored; an ImageItem without one, such as
            // the one a click creates, leaves just the background.
            if(canvases[position] != null && canvases[position].uri!=null){
                Log.e("bTest","mCanvasArray[position] != null");
                Bitmap bmp = null;


                try {
                    // A non-null name crops the bitmap to that shape at cell size; otherwise the
                    // full image is only scaled to cell size.
                    if(canvases[position].name != null){
                        bmp = ShapeRenderer.cropBitmapToShape(MediaStore.Images.Media.getBitmap(context.getContentResolver(), canvases[position].uri),
                                canvases[position].name, size/3, size/3,0);
                    } else{
                        bmp = MediaStore.Images.Media.getBitmap(context.getContentResolver(), canvases[position].uri);
                        bmp = BitmapLoader.scaleBitmap(bmp, size/3, size/3);
                    }

                    // The canvas is initialised with the full grid size, while the bitmap is a
                    // third of it.
                    holder.canvasView.initCanvas(size, size);

                    holder.canvasView.setImageBitmap(bmp);

                    //State loading
                    holder.canvasView.bringToFront();
                    // Scale and rotation pass through unchanged, but the stored offsets are
                    // divided by 3, the ratio of cell side to grid size; for example, translateX
                    // 90 moves the picture by 30.
                    if(canvases[position].overlay != null){
                        holder.canvasView.zoom(canvases[position].overlay.scale);
                        holder.canvasView.rotate(canvases[position].overlay.rotation);
                        holder.canvasView.translate(canvases[position].overlay.translateX/3.0f, canvases[position].overlay.translateY/3.0f);

                    }

                } catch (IOException e) {
                    // On a read failure the cell shows no picture and the user is told.
                    e.printStackTrace();
                    holder.canvasView.setImageDrawable(null);
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }else{
                // With no picture, any bitmap a recycled holder still shows is cleared and the
                // background view is raised above the canvas.
                holder.canvasView.setImageDrawable(null);
                holder.backgroundView.bringToFront();
            }
            Log.e(logTag,"bg adeeed");
        }else {
            // With no layer but an item, the picture is drawn on a transparent cell and loaded the
            // same way as in the layered branch.
            if (canvases[position]!=null){

                holder.tapLabel.setVisibility(View.GONE);
                // A reused holder keeps no texture or colour of a layer this cell does not have.
                holder.backgroundView.setImageDrawable(null);
                holder.container.setBackgroundColor(Color.TRANSPARENT);

                    // The MATRIX scale type makes the view place the bitmap by its image matrix
                    // instead of fitting it; only this branch sets it.
                    holder.canvasView.setScaleType(ImageView.ScaleType.MATRIX);
                    Bitmap bitmap;

                    try {
                        if(canvases[position].name != null){
                            bitmap = ShapeRenderer.cropBitmapToShape(MediaStore.Images.Media.getBitmap(context.getContentResolver(), canvases[position].uri),
                                    canvases[position].name, size/3, size/3,0);
                        } else{
                            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), canvases[position].uri);
                            bitmap = BitmapLoader.scaleBitmap(bitmap, size/3, size/3);
                        }

                        holder.canvasView.initCanvas(size, size);

                        holder.canvasView.setImageBitmap(bitmap);

                        //State loading
                        holder.canvasView.bringToFront();
                        if(canvases[position].overlay != null){
                            holder.canvasView.zoom(canvases[position].overlay.scale);
                            holder.canvasView.rotate(canvases[position].overlay.rotation);
                            holder.canvasView.translate(canvases[position].overlay.translateX/3.0f, canvases[position].overlay.translateY/3.0f);

                        }

                        Log.e(logTag,"bitmap adeeed"+position+bitmap+"height"+bitmap.getHeight()+"width"+bitmap.getWidth());

                    } catch (IOException e) {
                        e.printStackTrace();
                        holder.canvasView.setImageDrawable(null);
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

            }else {
                // With neither layer nor item, every view is cleared and the tap label is shown on
                // top.
                holder.canvasView.setImageDrawable(null);
                holder.backgroundView.setImageDrawable(null);
                holder.tapLabel.bringToFront();
                holder.tapLabel.setVisibility(View.VISIBLE);
                holder.container.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        // The listener is attached on every path, so even an empty cell reaches the listener
        // through GridClickListener.
        holder.container.setOnClickListener(new GridClickListener(this,position));

    }

    public void setListener(OnCanvasItemListener listener) {
        this.listener = listener;
    }

    @Override
    public CanvasHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_grid_item, parent, false);
        return new CanvasHolder(v);
    }

    /**
     * Drops every picture item and rebinds only the cells that had one; layers and filters stay,
     * so a layered cell keeps its background.
     */
    public void clearAll(){
        for(int i=0; i<canvases.length;i++){
            if(canvases[i] == null){
                continue;
            }
            canvases[i] = null;
            notifyItemChanged(i);
        }
    }

    /**
     * Drops the picture item, even if it is already null, and rebinds the cell; its layer stays.
     */
    public void clearPosition(int position){
        Log.e(logTag,"clear position"+position);
        canvases[position] = null;
        notifyItemChanged(position);
    }

    /**
     * Creates the cell's Toggle on first use, switches it on and rebinds the cell.
     */
    public void applyFilter(int position){
        if(filters[position] == null){
            filters[position] = new Toggle();
        }
        filters[position].enabled = true;
        notifyItemChanged(position);
    }

    public class CanvasHolder extends RecyclerView.ViewHolder{
        private CanvasImageView canvasView;
        private ImageView backgroundView;
        private TextView tapLabel;
        private ConstraintLayout container;
        public CanvasHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            tapLabel = itemView.findViewById(R.id.tapApp);
            canvasView = itemView.findViewById(R.id.itemView);
            backgroundView = itemView.findViewById(R.id.itemBgView);
        }
    }

    /**
     * Receives a click with the cell's position, its ImageItem, which is never null at that point,
     * and its layer, which is null when none was set.
     */
    public interface OnCanvasItemListener {
        void onCanvasUpdated(int position, ImageItem img, CropState layer);
    }
}
