package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.h.h.J;
import b.h.h.z;

/**
 * Frame that paints insetForeground over the edge strips given by the window insets, while its
 * children draw normally.
 */
public class ScrimInsetsFrameLayout extends FrameLayout {
   Drawable insetForeground;
   Rect b_4;
   private Rect c_4 = new Rect();

   public ScrimInsetsFrameLayout(Context context) {
      this(context, (AttributeSet)null);
   }

   public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      TypedArray array = p.a(context, attrs, c.b.b.c.i_2.ScrimInsetsFrameLayout, defStyleAttr, c.b.b.c.h_2.Widget_Design_ScrimInsetsFrameLayout);
      this.insetForeground = array.getDrawable(c.b.b.c.i_2.ScrimInsetsFrameLayout_insetForeground);
      array.recycle();
      // Drawing stays off until the inset listener finds both insets and a foreground to paint.
      this.setWillNotDraw(true);
      z.a(this, new l(this));
   }

   protected void a(J insets) {
      throw null;
   }

   public void draw(Canvas canvas) {
      super.draw(canvas);
      int width = this.getWidth();
      int height = this.getHeight();
      if (this.b_4 != null && this.insetForeground != null) {
         int saveCount = canvas.save();
         // Shifting by the scroll offset keeps the strips on the visible edges while the content
         // scrolls.
         canvas.translate((float)this.getScrollX(), (float)this.getScrollY());
         // c_4 is reused for all four strips, so no Rect is allocated per frame.
         this.c_4.set(0, 0, width, this.b_4.top);
         this.insetForeground.setBounds(this.c_4);
         this.insetForeground.draw(canvas);
         this.c_4.set(0, height - this.b_4.bottom, width, height);
         this.insetForeground.setBounds(this.c_4);
         this.insetForeground.draw(canvas);
         // Side strips span only between the top and bottom strips, so the corners are painted
         // once. With 1080x1920 and insets top 63, bottom 126, left 0, the left strip is (0, 63,
         // 0, 1794) and has no width.
         this.c_4.set(0, this.b_4.top, this.b_4.left, height - this.b_4.bottom);
         this.insetForeground.setBounds(this.c_4);
         this.insetForeground.draw(canvas);
         this.c_4.set(width - this.b_4.right, this.b_4.top, width, height - this.b_4.bottom);
         this.insetForeground.setBounds(this.c_4);
         this.insetForeground.draw(canvas);
         canvas.restoreToCount(saveCount);
      }

   }

   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (this.insetForeground != null) {
         // Lets an animating drawable invalidate this view; the callback is cleared on detach so
         // no stale view is held.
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
