// Stand-in for com.theartofdev.edmodo.cropper.CropImageView (android-image-cropper), which no registry
// serves. The tree only binds it as a view (no member is called), so it is an ImageView.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
