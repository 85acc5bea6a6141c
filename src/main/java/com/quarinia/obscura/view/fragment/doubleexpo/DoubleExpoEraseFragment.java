package com.quarinia.obscura.view.fragment.doubleexpo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.quarinia.mural.R;
import app.model.ImageRegion;
import app.quarinia.MediaStoreHelper;
import app.shape.BitmapLoader;
import app.shape.ShapeRenderer;

import com.quarinia.obscura.view.custom.EraserView;
import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

import java.io.IOException;

//this fragment lets the user erase parts of the overlay image
public class DoubleExpoEraseFragment extends DoubleExpoBaseFragment {

    ImageView mSelectedImage;

    ImageView mBackButton;

    CardView mImageCard;

    private Uri imageUri;
    private EraserView eraseView;
    private int screenWidth;

    DoubleExpoListener listener;

    ImageRegion imageModel;


    public DoubleExpoEraseFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_double_expo_erase, container, false);
        ButterKnife.bind(this,view);
        initViews(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both keys must match the ones written in newInstance.
        imageUri = getArguments().getParcelable("imageURI");
        imageModel = getArguments().getParcelable("imageModel");
        // A fragment the system recreates has no listener field, so it takes its host again.
        if (listener == null) listener = (DoubleExpoListener) getActivity();
    }


    private void initViews(View view)
    {
        //get the screen width
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        try {
            Bitmap bitmap;
            // A non-null label means the overlay has a shape, so it is cropped to that shape with
            // the screen width as both bounds; otherwise it is only scaled with the same bounds.
            if (imageModel.label !=null)
            {
                bitmap = ShapeRenderer.cropBitmapToShape(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.target),
                        imageModel.label, screenWidth, screenWidth, imageModel.backgroundColor);
            }
            else {
                bitmap = BitmapLoader.scaleBitmap(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.target),
                        screenWidth, screenWidth);
            }
            // The eraser view is sized to the bitmap, not the card, and centered so it lines up
            // with the image under it.
            eraseView = new EraserView(getActivity(),bitmap,0);

            //center the eraseview
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
            params.gravity = Gravity.CENTER;

            eraseView.setLayoutParams(params);
            mImageCard.addView(eraseView);

        } catch (IOException e) {
            // If the image cannot be read, eraseView stays null and nothing is added to the card,
            // but the back button is still wired below; Save then stores nothing.
            e.printStackTrace();
            Toast.makeText(getActivity(),"Something went wrong", Toast.LENGTH_SHORT).show();
        }

        mBackButton.setOnClickListener(new EraseBackClickListener(this));

    }

    /**
     * Captures what the card draws, erased pixels included, saves it to the gallery and makes the
     * new copy the overlay target, so later screens load the erased version. Returns false, with a
     * toast, when the overlay could not be read or the gallery refuses the image.
     */
    final boolean saveErasedImage()
    {
        //take a screenshot of the image card and save it to the gallery
        Bitmap b = Bitmap.createBitmap(mImageCard.getWidth(), mImageCard.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        mImageCard.draw(c);
        // An overlay that could not be read left the card empty, and an empty capture is no overlay.
        String path = eraseView == null ? null : MediaStoreHelper.saveBitmap(getActivity().getApplicationContext(), getActivity().getApplicationContext().getContentResolver(), b, "Photo Studio", null);
        if (path != null) {
            imageUri = Uri.parse(path);
            imageModel.target = imageUri;
        } else {
            Toast.makeText(getActivity(),"Something went wrong", Toast.LENGTH_SHORT).show();
        }
        // Recycled only after saveBitmap has written it; the bitmap must not be used after this
        // line.
        b.recycle();
        return path != null;

    }



    final void showSaveDialog()
    {
        SaveDialogueFargment save_dlg = new SaveDialogueFargment();
        save_dlg.setListener(new EraseSaveDialogListener(this));
        save_dlg.show(getFragmentManager(), "sVE");
    }


    public static DoubleExpoEraseFragment newInstance(DoubleExpoListener listener, boolean isFromGrid, Uri uri, ImageRegion imageRegion)
    {
        DoubleExpoEraseFragment f = new DoubleExpoEraseFragment();
        // The listener is kept only in the field; just the two parcelables go into the arguments.
        f.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putParcelable("imageURI",uri);
        bundle.putParcelable("imageModel",imageRegion);

        f.setArguments(bundle);
        return f;

    }
}
