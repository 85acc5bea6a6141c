package com.google.android.material.internal;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

class ScrimInsetsListener implements OnApplyWindowInsetsListener {
   final ScrimInsetsFrameLayout layout;

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      if (this.layout.insets == null) {
         this.layout.insets = new Rect();
      }

      // Stored as left, top, right, bottom; draw() sizes its four strips from insets.
      this.layout.insets.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
            insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
      this.layout.onInsetsChanged(insets);
      // Drawing stays off unless insetForeground exists and the window has insets.
      this.layout.setWillNotDraw(!insets.hasSystemWindowInsets() || this.layout.insetForeground == null);
      ViewCompat.postInvalidateOnAnimation(this.layout);
      return insets.consumeSystemWindowInsets();
   }

   ScrimInsetsListener(ScrimInsetsFrameLayout layout) {
      this.layout = layout;
   }
}
