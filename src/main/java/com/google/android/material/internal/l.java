package com.google.android.material.internal;

import android.graphics.Rect;
import android.view.View;

import b.h.h.J;
import b.h.h.z;

class l implements b.h.h.q {
   final ScrimInsetsFrameLayout a;

   @Override
   public J a(View view, J insets) {
      if (this.a.b_4 == null) {
         this.a.b_4 = new Rect();
      }

      // Stored as left, top, right, bottom; draw() sizes its four strips from b_4.
      this.a.b_4.set(insets.c(), insets.e(), insets.d(), insets.b());
      this.a.a(insets);
      // Drawing stays off unless insetForeground exists and insets.f() is false.
      this.a.setWillNotDraw(!insets.f() || this.a.insetForeground == null);
      z.E(this.a);
      return insets.a();
   }

   l(ScrimInsetsFrameLayout layout) {
      this.a = layout;
   }
}
