/*
 * Sizes a TextureView so it keeps a fixed width-to-height ratio. setAspectRatio stores the ratio
 * and requests a new layout. onMeasure then fits the largest rectangle of that ratio inside the
 * space the parent offers.
 */
package com.quarinia.obscura.view.custom.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class AutoFitTextureView extends TextureView
{
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public AutoFitTextureView(Context context)
    {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the ratio the view keeps, e.g. the camera preview size, and measures again.
     */
    public void setAspectRatio(int width, int height)
    {
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // A zero in either ratio term means no ratio is set, so the view takes the full space;
        // this check also keeps the divisions below from dividing by zero.
        if (ratioWidth == 0 || ratioHeight == 0)
            setMeasuredDimension(widthSize, heightSize);
        else
            if (widthSize < heightSize * ratioWidth / ratioHeight)
            {

                setMeasuredDimension(widthSize, (widthSize * ratioHeight / ratioWidth));

            }
            else
            {
                setMeasuredDimension((heightSize * ratioWidth / ratioHeight), heightSize);
            }
    }
}
