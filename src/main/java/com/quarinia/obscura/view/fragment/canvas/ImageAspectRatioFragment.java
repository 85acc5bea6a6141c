package com.quarinia.obscura.view.fragment.canvas;

import android.widget.ImageView;
import android.widget.TextView;

import com.theartofdev.edmodo.cropper.CropImageView;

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
}
