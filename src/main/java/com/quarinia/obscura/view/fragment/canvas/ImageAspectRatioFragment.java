package com.quarinia.obscura.view.fragment.canvas;

import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarinia.mural.R;
import app.model.ImageItem;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;

/**
 * Fields are filled by the view binding; mDoneButton comes from the tickButton id.
 */
public class ImageAspectRatioFragment extends BaseEditFragment {
	
	ImageView mBackButton;

	CropImageView mCropImageView;

	TextView mAspect_1_1_TV;

	TextView mAspect_4_5_TV;

	TextView mAspect_16_9_TV;

	ImageView mDoneButton;

	ImageItem imageModel;

	/**
	 * listener is a plain field and is not put into the Bundle; the other arguments are read back
	 * in onCreate().
	 */
	public static ImageAspectRatioFragment newInstance(BaseEditFragment.EditListener listener, String theme,
	                                                   Uri imageUri, ImageItem imageModel) {
		ImageAspectRatioFragment fragment = new ImageAspectRatioFragment();
		fragment.listener = listener;
		Bundle args = new Bundle();
		args.putParcelable("imageModel", imageModel);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageModel = getArguments().getParcelable("imageModel");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// One layout serves every theme.
		View view = inflater.inflate(R.layout.fragment_image_aspect_ratio, container, false);
		ButterKnife.bind(this, view);
		try {
			// The whole photo goes into the crop view; a mask name is applied again on the canvas.
			mCropImageView.setImageBitmap(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageModel.uri));
		} catch (IOException e) {
			e.printStackTrace();
		}
		mAspect_1_1_TV.setOnClickListener(new ImageAspectRatioClickListener(this, 1, 1));
		mAspect_4_5_TV.setOnClickListener(new ImageAspectRatioClickListener(this, 4, 5));
		mAspect_16_9_TV.setOnClickListener(new ImageAspectRatioClickListener(this, 16, 9));
		mDoneButton.setOnClickListener(new ImageAspectRatioSaveClickListener(this));
		mBackButton.setOnClickListener(new ImageAspectRatioBackClickListener(this));
		return view;
	}

	/**
	 * Writes the cropped image as PNG to a temp file, points imageModel.uri at its content Uri and
	 * hands the model back; a failed write hands it back unchanged.
	 */
	final void saveImage() {
		saveResult(mCropImageView.getCroppedImage(), imageModel);
		listener.onItemChosen(imageModel);
	}
}
