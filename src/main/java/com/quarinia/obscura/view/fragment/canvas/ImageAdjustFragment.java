/*
 * Shows an image on a GL surface view and tunes one of four filter intensities with a single seek
 * bar. newInstance() packs the Uri, image model and theme into arguments; onCreate() reads them
 * back before onCreateView() picks a layout and setupViews() loads the bitmap and wires the
 * buttons. A seek bar position runs through the selected Adjustment, whose piecewise curve turns
 * it into a value sent to the view as the intensity for the adjustment's type index. Saving goes
 * through a save dialog, and saveImage() fetches the filtered bitmap through a callback object.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.quarinia.mural.R;
import app.model.ImageItem;
import app.shape.BitmapLoader;
import app.shape.ShapeRenderer;

import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

public class ImageAdjustFragment extends BaseEditFragment implements SeekBar.OnSeekBarChangeListener {

	private Uri imageUri;

	ImageView mBackButton;

	ImageView mDoneButton;

	TextView mBrightness;

	TextView mContrast;

	TextView mSaturation;

	TextView mSharpness;

	CardView mImageCard;

	ImageGLSurfaceView mSelectedImage;

	SeekBar mFilterSeekbar;

	private boolean filterChanged;
	private ProgressDialog savingDialog;
	private int screenWidth;
	private LinearLayout seekBarPanel;
	private String theme;

	/**
	 * Read in setupViews() for name, uri and backgroundColor, so it must be set by onCreate()
	 * before the view is created.
	 */
	ImageItem imageModel;

	/**
	 * Each entry is (type, min, default, max); type is also the filter index passed to the view,
	 * so the four entries use 0 to 3.
	 */
	Adjustment[] adjustments = {
			    new Adjustment(0, -1.0f,0f,1.0f),
                new Adjustment(1,0.1f,1.0f,3.0f),
                new Adjustment(2,0.0f,1.0f,3.0f),
                new Adjustment(3,-1.0f,0.0f,10.0f),
    };

    /**
     * Stays null until selectAdjustment() runs; until then onProgressChanged() only logs.
     */
    Adjustment selectedAdjustment = null;

    public void selectAdjustment(Adjustment adj) {
	    mFilterSeekbar.setVisibility(View.VISIBLE);
	    if (seekBarPanel != null) {
		    seekBarPanel.setVisibility(View.VISIBLE);
	    }

	    // Assigned before setProgress(), because a changed progress makes the seek bar call
	    // onProgressChanged(), which must act on the new adjustment.
	    selectedAdjustment = adj;
	    // Restores this adjustment's own position, e.g. progress 0.5 with a max of 100 gives 50;
	    // the cast truncates fractions.
	    mFilterSeekbar.setProgress((int)(adj.progress * mFilterSeekbar.getMax()));
    }

	/**
	 * An inner class, so applyProgress() reaches the enclosing fragment's mSelectedImage; progress
	 * starts at 0.5, which computeValue() maps to the default.
	 */
	class Adjustment {
        public float minValue;
        public float maxValue;
        public float defaultValue;
        public float progress;
        public float value;
        public int type;
        public Adjustment(int type, float minValue, float defaultValue, float maxValue) {
            this.progress = 0.5f;
            this.type = type;
            this.minValue = minValue;
            this.defaultValue = defaultValue;
            this.maxValue = maxValue;
            this.value = defaultValue;
        }
        
        /**
         * Linear from min to default over 0 to 0.5 and from default to max over 0.5 to 1; for
         * brightness (-1, 0, 1) a progress of 0.25 gives -1 + 1 × 0.25 × 2 = -0.5, and for
         * contrast (0.1, 1, 3) 0.75 gives 3 − 2 × 0.25 × 2 = 2.
         */
        protected float computeValue(float progress) {
            if(progress <= 0) {
                return minValue;
            }
            else if (progress >= 1.0f) {
                return maxValue;
            } else if(progress <= 0.5f) {
                return minValue + (defaultValue - minValue) * progress * 2.0f;
            } else {
                return maxValue + (defaultValue - maxValue) * (1.0f - progress) * 2.0f;
            }
        }
        
        public void applyProgress(float newProgress, boolean shouldProcess) {
            // With no GL view, progress and value are left unchanged and only a log line is
            // written.
            if(mSelectedImage != null) {
                progress = newProgress;
                value = computeValue(newProgress);
                // onProgressChanged() always passes true for shouldProcess.
                mSelectedImage.setFilterIntensityForIndex(value, type, shouldProcess);
                Log.e("tweak", "not null" + value);
            }else {
                Log.e("tweak", "null");
            }
        }
    }

	final void showSavingDialog() {
		savingDialog = new ProgressDialog(getActivity());
		savingDialog.setMessage("Saving...");
		// Not cancelable, so the user cannot close it; dismissSavingDialog() depends on
		// savingDialog having been created here first.
		savingDialog.setCancelable(false);
		savingDialog.show();
	}

	final void dismissSavingDialog() {
		savingDialog.dismiss();
	}

	final void saveImage() {
		Log.e("filter", "saveImage");
		// The result bitmap is delivered to ImageAdjustBitmapSaver through a callback instead of
		// being returned here.
		mSelectedImage.getResultBitmap(new ImageAdjustBitmapSaver(this));
	}

	/**
	 * Show the dialog which saves the image on screen
	 */
	final void showSaveDialog() {
		SaveDialogueFargment saveDialog = new SaveDialogueFargment();
		saveDialog.setListener(new ImageAdjustSaveDialogueListener(this)); //handle save response
		saveDialog.show(getFragmentManager(), "save");
	}

	/**
	 * listener is a plain field and is not put into the Bundle; the other arguments are read back
	 * in onCreate().
	 */
	public static ImageAdjustFragment newInstance(BaseEditFragment.EditListener listener, String theme,
	                                              Uri imageUri,
	                                              ImageItem imageModel) {
		ImageAdjustFragment fragment = new ImageAdjustFragment();
		fragment.listener = listener;
		Bundle args = new Bundle();
		// These keys must match those read in onCreate().
		args.putParcelable("imageURI", imageUri);
		args.putParcelable("imageModel", imageModel);
		args.putString("theme", theme);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int resource = R.layout.fragment_image_adjust;
		// Only the exact string "dark" selects the alternate layout; null or any other value keeps
		// the default.
		if (theme != null && theme.equals("dark")) {
			resource = R.layout.fragment_image_adjust_back;
		}
		View view = inflater.inflate(resource, container, false);
		ButterKnife.bind(this, view);
		// Looked up directly rather than bound, so it may be null for a layout without it;
		// selectAdjustment() checks for that.
		seekBarPanel = view.findViewById(R.id.seekBarPanel);
		setupViews(view);
		return view;
	}

	public void setupViews(View view) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// The screen width serves as both bounds below, so the image fits a square, e.g. 1080 ×
		// 1080 on a 1080-pixel-wide display.
		screenWidth = displaymetrics.widthPixels;
		Bitmap imageBitmap;

		try {
			// A named model is cut to that shape with its background color; an unnamed one is only
			// scaled into the same square.
			if (imageModel.name != null) {
				imageBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.uri);
				imageBitmap = ShapeRenderer.cropBitmapToShape(imageBitmap, imageModel.name, screenWidth, screenWidth,
						imageModel.backgroundColor);
			} else {
				imageBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),
						imageModel.uri);
				imageBitmap = BitmapLoader.scaleBitmap(imageBitmap, screenWidth, screenWidth);
			}
			// The GL view is sized to the loaded bitmap's real dimensions, which may be smaller
			// than the square bounds.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imageBitmap.getWidth(),
					imageBitmap.getHeight());
			mSelectedImage.setLayoutParams(lp);
			mSelectedImage.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
			// The bitmap is handed over in a surface-created callback, so it reaches the view only
			// once its GL surface exists.
			mSelectedImage.setSurfaceCreatedCallback(new ImageAdjustSurfaceCallback(this, imageBitmap));
		} catch (IOException ioe) {
			// On a read failure only a toast appears; no surface callback is registered, but the
			// listeners below are still attached.
			Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
		}

		mFilterSeekbar.setOnSeekBarChangeListener(this);

		mBackButton.setOnClickListener(new ImageAdjustBackClickListener(this));
		mBrightness.setOnClickListener(new ImageAdjustOption0ClickListener(this));
		mContrast.setOnClickListener(new ImageAdjustOption1ClickListener(this));
		mSaturation.setOnClickListener(new ImageAdjustOption2ClickListener(this));
		mSharpness.setOnClickListener(new ImageAdjustOption3ClickListener(this));
		mDoneButton.setOnClickListener(new ImageAdjustSaveClickListener(this));
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageUri = getArguments().getParcelable("imageURI");
		imageModel = getArguments().getParcelable("imageModel");
		theme = getArguments().getString("theme");
	}

	@Override
	public void onPause() {
		super.onPause();
		// The GL view is paused here and resumed in onResume(), following the fragment's lifecycle.
		mSelectedImage.release();
		mSelectedImage.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mSelectedImage.onResume();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Set on every change, including those caused by setProgress() in selectAdjustment().
		filterChanged = true;
		if (selectedAdjustment != null) {
			// The cast avoids integer division; 30 of a max of 100 gives 0.3, which for sharpness
			// (-1, 0, 10) yields -1 + 1 × 0.3 × 2 = -0.4.
			float f = (float) progress / seekBar.getMax();
			selectedAdjustment.applyProgress(f, true);
		} else {
			Log.e("tweak", "null");
		}
	}

	/**
	 * Required by the listener interface; all work happens in onProgressChanged().
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
