/*
 * A FrameLayout that paints one drawable over the four inset strips along its edges, on top of its
 * children. The constructor reads the drawable from styled attributes and registers a
 * window-insets listener on this view. draw paints the children first; then, only when both the
 * insets and the drawable are set, it paints the top and bottom strips across the full width and
 * the left and right strips between them. The drawable's callback points at this view only while
 * it is attached to a window.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.R;

public class ScrimInsetsFrameLayout extends FrameLayout {
   /**
    * Drawable painted into each inset strip; it is null when the insetForeground attribute is
    * absent, and then nothing extra is painted.
    */
   Drawable insetForeground;
   /**
    * Strip sizes in pixels for each edge; draw paints nothing while this is null.
    */
   Rect insets;
   private Rect tempRect = new Rect();

   public ScrimInsetsFrameLayout(Context context) {
      this(context, null);
   }

   public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Attributes are read from this view's own styleable, with
      // Widget_Design_ScrimInsetsFrameLayout as the default style; the array is recycled as soon
      // as the drawable has been read.
      TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.ScrimInsetsFrameLayout, defStyleAttr, R.style.Widget_Design_ScrimInsetsFrameLayout);
      this.insetForeground = array.getDrawable(R.styleable.ScrimInsetsFrameLayout_insetForeground);
      array.recycle();
      this.setWillNotDraw(true);
      ViewCompat.setOnApplyWindowInsetsListener(this, new ScrimInsetsListener(this));
   }

   protected void onInsetsChanged(WindowInsetsCompat insets) {
      throw null;
   }

   public void draw(Canvas canvas) {
      super.draw(canvas);
      int width = this.getWidth();
      int height = this.getHeight();
      if (this.insets != null && this.insetForeground != null) {
         int saveCount = canvas.save();
         // Translating by the scroll offset keeps the strips on the visible edges even when the
         // content is scrolled; restoreToCount undoes the translation.
         canvas.translate(this.getScrollX(), this.getScrollY());
         // tempRect is reused for all four strips, so no Rect is allocated per frame.
         this.tempRect.set(0, 0, width, this.insets.top);
         this.insetForeground.setBounds(this.tempRect);
         this.insetForeground.draw(canvas);
         this.tempRect.set(0, height - this.insets.bottom, width, height);
         this.insetForeground.setBounds(this.tempRect);
         this.insetForeground.draw(canvas);
         // The side strips run from insets.top to height - insets.bottom, so the corners are not
         // painted twice; for example, height 800 with top 50 and bottom 40 gives y from 50 to
         // 760.
         this.tempRect.set(0, this.insets.top, this.insets.left, height - this.insets.bottom);
         this.insetForeground.setBounds(this.tempRect);
         this.insetForeground.draw(canvas);
         this.tempRect.set(width - this.insets.right, this.insets.top, width, height - this.insets.bottom);
         this.insetForeground.setBounds(this.tempRect);
         this.insetForeground.draw(canvas);
         canvas.restoreToCount(saveCount);
      }

   }

   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.insetForeground != null) {
         // With the callback set, the drawable can invalidate this view when it changes; it is
         // cleared on detach so the drawable stops invalidating a detached view.
         this.insetForeground.setCallback(this);
      }

   }

   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      if (this.insetForeground != null) {
         this.insetForeground.setCallback(null);
      }

   }
}
