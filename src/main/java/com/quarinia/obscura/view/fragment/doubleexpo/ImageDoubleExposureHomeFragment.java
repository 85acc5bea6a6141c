package com.quarinia.obscura.view.fragment.doubleexpo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.quarinia.mural.R;
import app.model.ImageRegion;
import app.shape.BitmapLoader;
import app.shape.ShapeRenderer;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;
import com.quarinia.obscura.view.activity.startup.ObscuraSplashActivity;
import com.quarinia.obscura.view.custom.customimageview.CanvasImageView;
import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

//This is the home screen for double exposure editing
//from here the user can change and move the overlay image, or open the eraser, filter and shape screens

public class ImageDoubleExposureHomeFragment extends DoubleExpoBaseFragment implements View.OnTouchListener
{

    ImageView mSelectedImage;

    ImageView mBackButton;

    ImageView mChangeImageView;

    ImageView mFilterIcon;

    ImageView mShapeIcon;

    ImageView mEraserIcon;

    CardView mImageCard;


    private CanvasImageView overlayView;
    private ScaleGestureDetector scaleDetector;
    private RotateGestureDetector rotateDetector;
    private MoveGestureDetector moveDetector;
    private HandlerThread handlerThread;
    private Handler workerHandler;
    private int screenWidth;
    private int imageWidth, imageHeight;

    DoubleExpoListener listener;

    Uri imageUri;
    ImageRegion imageModel;


    public ImageDoubleExposureHomeFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_double_exposure_home, container, false);
        ButterKnife.bind(this,view);
        // The looper thread lives with the view, so a Home left on the back stack keeps none.
        handlerThread = new HandlerThread("ImagesHandle");
        // getLooper returns null unless the thread has been started, so start must come first.
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
        setupListeners();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUri = getArguments().getParcelable("imageURI");
        imageModel = getArguments().getParcelable("imageModel");
        // A fragment the system recreates has no listener field, so it takes its host again.
        if (listener == null) listener = (DoubleExpoListener) getActivity();

        //initialize the gesture detector for overlay
        // These detectors must exist before the overlay gets this fragment as its touch listener.
        scaleDetector = new ScaleGestureDetector(getActivity(),new ScaleListener());
        rotateDetector = new RotateGestureDetector(getActivity(),new RotateListener());
        moveDetector = new MoveGestureDetector(getActivity(), new MoveListener());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The looper thread started in onCreateView ends with the view.
        handlerThread.quit();
    }

    //setting up listeners and loading selected image onto frame
    private void setupListeners()
    {
        //get the screen width
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;


        mBackButton.setOnClickListener(new HomeBackClickListener(this));
        mEraserIcon.setOnClickListener(new HomeEraserClickListener(this));
        mFilterIcon.setOnClickListener(new HomeFilterClickListener(this));
        mShapeIcon.setOnClickListener(new HomeFrameClickListener(this));
        mChangeImageView.setOnClickListener(new HomeUploadClickListener(this));
        // The base image loads first because it sets imageWidth and imageHeight, which size the
        // overlay.
        loadSelectedImage();

        // With no overlay chosen yet, only the base image is shown.
        if (imageModel.target != null)
            loadOverlayImage();

    }

    //set up the selected image in the double expo frame
    private void loadSelectedImage()
    {
        try {
            Bitmap bitmap = BitmapLoader.scaleBitmap(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),
                    imageModel.source), screenWidth, screenWidth);

            // If loading throws, imageWidth and imageHeight keep their last values, which are 0
            // the first time.
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
            params.gravity = Gravity.CENTER;


            mSelectedImage.setLayoutParams(params);
            mSelectedImage.setImageBitmap(bitmap);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //loads the overlay image on top of the selected image
    private void loadOverlayImage()
    {
        // The overlay view is created once and reused; picking another image only replaces its
        // bitmap.
        if (overlayView == null)
        {
            overlayView = new CanvasImageView(getActivity(),screenWidth,screenWidth);
            // MATRIX draws with the view's image matrix, so the bitmap is not refit to the view
            // bounds.
            overlayView.setScaleType(ImageView.ScaleType.MATRIX);
            mImageCard.addView(overlayView);
        }
        Bitmap bitmap = null;
        try {
            // Shaped overlays are cropped to the base image's size; unshaped ones are scaled to
            // it.
            if (imageModel.label != null) {
                bitmap = ShapeRenderer.cropBitmapToShape(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),
                        imageModel.target), imageModel.label, imageWidth, imageHeight, 0);

                // Alpha is set only for shaped overlays, from imageModel.alpha.
                overlayView.setImageAlpha(imageModel.alpha);

            } else {
                bitmap = BitmapLoader.scaleBitmap(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),
                        imageModel.target), imageWidth, imageHeight);


            }

            // Both branches give the overlay the base image's size, so the two line up under
            // center gravity.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
            params.gravity = Gravity.CENTER;
            overlayView.setLayoutParams(params);
            overlayView.setOnTouchListener(this);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs even when reading threw, in which case the bitmap set here is null.
        overlayView.setImageBitmap(bitmap);
        // Keeps the overlay drawn above the base image.
        overlayView.bringToFront();

    }

    //this requests system permission to open users gallery to select an image
    final void requestStoragePermission()
    {
        // Request code 1 is matched in the permission result handler below.
        requestPermissions(ObscuraSplashActivity.storagePermissions, 1);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Picking starts for code 1 once the first permission is granted; a denial does nothing,
        // as on the canvas.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            pickImage();

    }

    //opens the gallery chooser to pick the overlay image
    final void pickImage()
    {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 2 is matched in the activity result handler below.
        startActivityForResult(Intent.createChooser(intent,"Select File"), 2);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result shows the toast, a cancelled pick included.
        if (Activity.RESULT_OK == resultCode)
        {
            if(requestCode == 2)
            {
                // The picked image replaces the overlay target and is drawn at once.
                imageModel.target = data.getData();
                loadOverlayImage();
            }
        }
        else
        {
            Toast.makeText(getActivity(),"Something went wrong", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Same capture as the erase screen, but only imageUri changes here; imageModel.target keeps
     * pointing at the overlay. Returns false, with a toast, when the gallery refuses the image.
     */
    final boolean saveComposedImage()
    {
        //take a screenshot of the image card and save it to the gallery
        Bitmap b = Bitmap.createBitmap(mImageCard.getWidth(), mImageCard.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        mImageCard.draw(c);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(getActivity().getApplicationContext().getContentResolver(), b, "Photo Studio", null);
        if (path != null)
            imageUri = Uri.parse(path);
        else
            Toast.makeText(getActivity(),"Something went wrong", Toast.LENGTH_SHORT).show();
        b.recycle();
        return path != null;
    }

    final void showSaveDialog()
    {
        SaveDialogueFargment save_dlg = new SaveDialogueFargment();
        save_dlg.setListener(new HomeSaveDialogListener(this));
        save_dlg.show(getFragmentManager(), "sVE");
    }

    //this handles touch event on the cover image
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // All three detectors see every event so pinch, twist and drag can happen together;
        // returning true keeps later events of the gesture coming to this view.
        scaleDetector.onTouchEvent(motionEvent);
        rotateDetector.onTouchEvent(motionEvent);
        moveDetector.onTouchEvent(motionEvent);
        return true;
    }

    public static ImageDoubleExposureHomeFragment newInstance(DoubleExpoListener listener, boolean isFromGrid,
                                                              Uri uri, ImageRegion imageRegion)
    {
        ImageDoubleExposureHomeFragment f = new ImageDoubleExposureHomeFragment();
        f.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putParcelable("imageURI",uri);
        bundle.putBoolean("isFromGrid", isFromGrid);
        bundle.putParcelable("imageModel",imageRegion);

        f.setArguments(bundle);
        return f;

    }


    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            //scale with factor of delta
            overlayView.zoom(detector.getScaleFactor());
            // Returning true marks the step handled, so the next factor is measured from here
            // rather than accumulating.
            return true;
        }
    }

    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            //rotate with factor of delta
            overlayView.rotate(detector.getRotationDegreesDelta());
            return true;

        }
    }

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener
    {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            PointF move = detector.getFocusDelta();
            overlayView.moveClamped(move.x, move.y);
            return true;

        }
    }


}
