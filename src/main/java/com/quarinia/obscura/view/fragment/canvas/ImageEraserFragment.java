/*
 * Lets the user erase parts of an image inside a square card and stores the result as a new
 * MediaStore image. onCreate() reads the arguments, onCreateView() chooses a layout by theme, and
 * setupViews() loads and shapes the bitmap, wraps it in an EraserView created in code and adds
 * that to the card. saveEditedImage() later draws the eraser view into a bitmap the size of the
 * card, inserts it into the MediaStore and updates imageUri; the save dialog's answers go to
 * ImageEraserSaveDialogueListener.
 */
package com.quarinia.obscura.view.fragment.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.quarinia.mural.R;
import app.model.ImageItem;
import app.shape.BitmapLoader;
import app.shape.ShapeRenderer;

import com.quarinia.obscura.view.custom.EraserView;
import com.quarinia.obscura.view.fragment.dialog.SaveDialogueFargment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ImageEraserFragment extends BaseEditFragment {

	ImageView mBackButton;

	CardView mImageCard;

	private String theme;
	private int screenWidth;
	ImageItem imageModel;

	/**
	 * Starts as the Uri passed in arguments and is replaced only after a successful save.
	 */
	Uri imageUri;

	/**
	 * Created in setupViews() rather than bound; it stays null if loading the image fails, and
	 * saveEditedImage() needs it to be set.
	 */
	private EraserView eraserView;

	/**
	 * Saves the edited image by drawing the eraser view onto a bitmap.
	 * The bitmap is then saved in the MediaStore and its URI is stored.
	 */
	final boolean saveEditedImage() {
		// Uses the card's current size, so this must run after the card is laid out; a zero width
		// or height makes createBitmap throw.
		Bitmap bm = Bitmap.createBitmap(mImageCard.getWidth(), mImageCard.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bm);
		eraserView.draw(canvas);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, bytes);
		// Returns the new image's content Uri as a string, or null when the store does not accept
		// it.
		String path = MediaStore.Images.Media.insertImage(getActivity().getApplicationContext()
						.getContentResolver(), bm, "Example Studio", null);
		// insertImage gives null when the store refuses the image: the user is told and the edit stays.
		if (path != null)
			imageUri = Uri.parse(path);
		else
			Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
		// After a failed insert this logs the earlier Uri, which is left unchanged.
		Log.e("eraser", "mPhotoUri" + imageUri);
		// Recycled after the insert has used it; the bitmap cannot be drawn again.
		bm.recycle();
		// True only when the store returned a Uri.
		return path != null;
	}

	/**
	 * Show the dialog which saves the image on screen
	 */
	final void showSaveDialog() {
		SaveDialogueFargment saveDialog = new SaveDialogueFargment();
		saveDialog.setListener(new ImageEraserSaveDialogueListener(this)); //handle save response
		saveDialog.show(getFragmentManager(), "save");
	}

	/**
	 * listener is a plain field and is not put into the Bundle; the other arguments are read back
	 * in onCreate().
	 */
	public static ImageEraserFragment newInstance(BaseEditFragment.EditListener listener, String theme,
	                                              Uri imageUri,
	                                              ImageItem imageModel) {
		ImageEraserFragment fragment = new ImageEraserFragment();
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
		int resource = R.layout.fragment_image_eraser;
		// Only "dark" picks the dark layout; null or any other theme uses the default.
		if (theme != null && theme.equals("dark")) {
			resource = R.layout.fragment_image_eraser_dark;
		}
		View view = inflater.inflate(resource, container, false);
		ButterKnife.bind(this, view);
		setupViews(view);
		return view;
	}

	private void setupViews(View view) {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;

		// A square card of screen width placed below the back button, with pixel margins 30 left,
		// 100 top, 30 right and 30 bottom.
		ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(screenWidth, screenWidth);
		params.setMargins(30, 100, 30, 30);
		params.topToBottom = R.id.backButton;
		mImageCard.setLayoutParams(params);
		// The background color goes to the card and to EraserView; the shape crop below gets 0 for
		// its color argument instead.
		mImageCard.setBackgroundColor(imageModel.backgroundColor);
		try {
			Bitmap imageBitmap = null;
			// A named model is cropped to that shape in a screenWidth square; an unnamed one is
			// only scaled into the same bounds.
			if (imageModel.name != null) {
				imageBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.uri);
				imageBitmap = ShapeRenderer.cropBitmapToShape(imageBitmap, imageModel.name, screenWidth, screenWidth,
						0);
			} else {
				imageBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.uri);
				imageBitmap = BitmapLoader.scaleBitmap(imageBitmap, screenWidth, screenWidth);
			}
			eraserView = new EraserView(getActivity(), imageBitmap, imageModel.backgroundColor);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, screenWidth);
			// Centered within the card, at the same screenWidth square size as the card's layout
			// params.
			lp.gravity = Gravity.CENTER;
			eraserView.setLayoutParams(lp);
			mImageCard.addView(eraserView);
		} catch (IOException e) {
			// The error is only printed: no eraser view is added, while the back button is still
			// wired below.
			e.printStackTrace();
		}
		mBackButton.setOnClickListener(new ImageEraserClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read here because onCreate() runs before onCreateView(), where theme and imageModel are
		// first used.
		imageUri = getArguments().getParcelable("imageURI");
		imageModel = getArguments().getParcelable("imageModel");
		theme = getArguments().getString("theme");
	}
}
