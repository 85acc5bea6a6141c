/*
 * Shows one image on a square card in a dialog, over a background that can be a color, a gradient
 * or a texture. When not editable, the user can scale, rotate and drag the image with touch
 * gestures. Callers set the data, background, editable flag and listener before the view is
 * created, because onCreateView reads them once to build the card. Touch events go from onTouch to
 * three gesture detectors, whose listeners change the CanvasImageView directly. Exporting draws
 * the card into a bitmap on the UI thread and hands it to a task on a worker thread that is
 * started on first use. galleryAddPic sends a path to the media scanner and returns to the UI
 * thread to launch sharing, which ends by calling onShared.
 */
package com.quarinia.obscura.view.fragment.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.quarinia.mural.R;
import app.model.CropState;
import app.model.ImageItem;
import app.shape.BitmapLoader;
import app.shape.ShapeRenderer;

import butterknife.ButterKnife;

import com.almeros.android.multitouch.MoveGestureDetector;
import com.almeros.android.multitouch.RotateGestureDetector;
import com.quarinia.obscura.view.custom.customimageview.CanvasImageView;

import java.io.IOException;

public class GirdPreviewFragment extends DialogFragment implements View.OnTouchListener {
    ImageView mShareIcon;
    CanvasImageView previewImage;
    ImageView mSaveIcon;
    ImageView mDoneButton;
    ImageView mCrossButton;
    CardView mPreviewCard;
    ImageView mBackgroundView;
    GirdPreviewFragment.PreviewListener listener;
    ImageItem previewData;
    /**
     * Display width in pixels, read in onCreateView; previewSize copies it, so the card is a
     * square as wide as the screen, e.g. 1080 x 1080 on a display 1080 pixels wide.
     */
    private int screenWidth;
    private int previewSize;
    /**
     * When false, the image takes touch gestures and the done button is shown; when true, gestures
     * are off and the save and share icons are shown instead. It is read in onCreateView and
     * onTouch, so it must be set before the dialog is shown.
     */
    private boolean editable;
    /**
     * Created on the first export and reused afterwards, so every save task runs in turn on the
     * same background thread.
     */
    private HandlerThread workerThread;
    private Handler workerHandler;
    private CropState backgroundInfo;
    private ScaleGestureDetector scaleDetector;
    private RotateGestureDetector rotateDetector;
    private MoveGestureDetector moveDetector;

    /**
     * Renders the card and its child views into a new ARGB_8888 bitmap the size of the card. The
     * card must already be laid out, because a width or height of zero makes Bitmap.createBitmap
     * throw IllegalArgumentException. Compat padding is switched off first and is not switched
     * back on.
     */
    private Bitmap captureCard() {
        this.mPreviewCard.setUseCompatPadding(false);
        Bitmap bm = Bitmap.createBitmap(this.mPreviewCard.getWidth(), this.mPreviewCard.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bm);
        this.mPreviewCard.draw(c);
        return bm;
    }

    /**
     * Launches the app whose package is named below, or opens its website in a browser when no
     * launch intent exists or the launch fails. Either way the listener's onShared runs
     * afterwards, so the listener must be set.
     */
    private void shareToInstagram(String message) {
        PackageManager packagemanager = getActivity().getPackageManager();
        Intent intent = packagemanager.getLaunchIntentForPackage("com.instagram.android");
        if (intent != null) {
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com")));
                e.printStackTrace();
            }
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com")));
        }
        listener.onShared();
    }

    /**
     * The card is captured here, on the calling thread, because views are drawn on the UI thread;
     * only the finished bitmap and the gallery flag are handed to the worker.
     */
    void exportImage(boolean copyToGallery) {
        if (workerThread == null) {
            workerThread = new HandlerThread("ImagesHandle");
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
        workerHandler.post(new SaveBitmapTask(this, captureCard(), copyToGallery));
    }

    /**
     * Runs on the worker thread after the save: the media scanner is told about the saved image,
     * then it is shared on the UI thread.
     */
    void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.parse(path));
        getActivity().sendBroadcast(mediaScanIntent);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareToInstagram(path);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.dialogue_grid_preview_fragment, null);
        // ButterKnife.bind fills the m-prefixed view fields through
        // GirdPreviewFragment_ViewBinding, so none of them may be used before this call.
        ButterKnife.bind(this, layoutView);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        this.screenWidth = displayMetrics.widthPixels;
        this.previewSize = this.screenWidth;

        // Square preview card placed below the close button
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(this.previewSize, this.previewSize);
        params.topToBottom = R.id.crossButton;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;

        this.mPreviewCard.setLayoutParams(params);
        // Editable mode hides the done button and wires the save and share icons; otherwise those
        // icons are hidden and only the done button is wired. The close button is wired in both
        // modes.
        if (editable) {
            mDoneButton.setVisibility(View.GONE);
            mSaveIcon.setOnClickListener(new GridHideClickListener(this));
            mShareIcon.setOnClickListener(new GridShowClickListener(this));
        } else {
            mSaveIcon.setVisibility(View.GONE);
            mShareIcon.setVisibility(View.GONE);
            mDoneButton.setOnClickListener(new GridSaveClickListener(this));
        }
        mCrossButton.setOnClickListener(new GridCloseClickListener(this));

        // All three detectors are built in both modes, but they receive events only when editable
        // is false.
        scaleDetector = new ScaleGestureDetector(getActivity(), new GirdPreviewFragment.ScaleListener());
        rotateDetector = new RotateGestureDetector(getActivity(), new GirdPreviewFragment.RotateListener());
        moveDetector = new MoveGestureDetector(getActivity(), new GirdPreviewFragment.MoveListener());

        // The card color is set first. A non-empty gradient then fills the background image view,
        // and a texture resource is used only when there is no gradient, with 0 meaning no
        // texture.
        if (backgroundInfo != null) {
            mPreviewCard.setBackgroundColor(backgroundInfo.getColor());
            if (!backgroundInfo.isGradientEmpty()) {
                GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, backgroundInfo.getGradientColors());
                mBackgroundView.setImageDrawable(bg);
            } else if (backgroundInfo.getTexture() != 0) {
                mBackgroundView.setImageResource(backgroundInfo.getTexture());
            }
        }
        // previewData must be set before the view is created. With a null uri no image view is
        // added, and the card shows only its background.
        if (previewData.uri != null) {
            previewImage = new CanvasImageView(getActivity(), previewSize, previewSize);
            previewImage.setScaleType(ImageView.ScaleType.MATRIX);
            if (!editable)
                previewImage.setOnTouchListener(this);
            previewImage.setLayoutParams(new FrameLayout.LayoutParams(previewSize, previewSize));
            try {
                Bitmap previewBitmap;
                // A non-null name selects a shaped crop at previewSize square; otherwise the
                // decoded image is only scaled to that size.
                if (previewData.name != null) {
                    previewBitmap = MediaStore.Images.Media.getBitmap(this.getActivity().getContentResolver(), previewData.uri);
                    previewBitmap = ShapeRenderer.cropBitmapToShape(previewBitmap, previewData.name, previewSize, previewSize, 0);
                } else {
                    previewBitmap = MediaStore.Images.Media.getBitmap(this.getActivity().getContentResolver(), previewData.uri);
                    previewBitmap = BitmapLoader.scaleBitmap(previewBitmap, previewSize, previewSize);
                }
                previewImage.setImageBitmap(previewBitmap);
                // A saved overlay is replayed onto the new image view in the order scale,
                // rotation, translation.
                if (previewData.overlay != null) {
                    previewImage.zoom(previewData.overlay.scale);
                    previewImage.rotate(previewData.overlay.rotation);
                    previewImage.translate(previewData.overlay.translateX, previewData.overlay.translateY);
                } else {
                    Log.e("hTest", "null");
                }
                mPreviewCard.addView(previewImage);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This runs after the background steps above, so this color from previewData is the last
        // card color applied.
        mPreviewCard.setCardBackgroundColor(previewData.backgroundColor);
        return layoutView;
    }

    /**
     * Background info and preview data are read only in onCreateView, so setting them after the
     * view exists does not change what is shown.
     */
    public void setBackgroundInfo(CropState info) {
        backgroundInfo = info;
    }

    public void setPreviewData(ImageItem data) {
        previewData = data;
    }

    public void setListener(GirdPreviewFragment.PreviewListener listener) {
        this.listener = listener;
    }

    public void setEditable(boolean edit) {
        editable = edit;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the dialog window to the full screen width on every resume, so the square card,
        // which is as wide as the screen, is not cut off; the height follows the content.
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getDialog().getWindow().setAttributes(params);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested here, before the dialog gets its content, because a window feature can't be
        // requested after that. Without a title bar the dialog holds only the laid-out content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The same event goes to all three detectors, so one two-finger gesture can scale, rotate
        // and move at once.
        if (!editable) {
            scaleDetector.onTouchEvent(event);
            rotateDetector.onTouchEvent(event);
            moveDetector.onTouchEvent(event);
        }
        // Returning true consumes the event, which keeps the rest of the gesture coming to this
        // listener after the first touch.
        return true;
    }

    /**
     * Callbacks for the host; onShared fires after each share launch in shareToInstagram.
     */
    public interface PreviewListener {
        void onPreviewDataChanged(ImageItem data);

        void onShared();
    }

    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            // The delta is the rotation in degrees since the previous event, so each call adds a
            // small increment rather than setting an absolute angle.
            previewImage.rotate(detector.getRotationDegreesDelta());
            return true;
        }
    }

    private class MoveListener extends MoveGestureDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveGestureDetector detector) {
            // The movement of the gesture's focus point since the previous event, passed to
            // moveClamped.
            PointF pt = detector.getFocusDelta();
            previewImage.moveClamped(pt.x, pt.y);
            return true;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The scale factor is relative to the previous handled event, e.g. 1.05 when the
            // fingers spread 5%. Returning true marks the event handled, so the next factor starts
            // from here instead of building up.
            previewImage.zoom(detector.getScaleFactor());
            return true;
        }
    }
}
