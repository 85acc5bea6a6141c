/*
 * A single shared encoder that casts the value to String and writes it to the output through its
 * String method.
 */
package com.google.firebase.a.b;

import com.google.firebase.a.f_2;
import com.google.firebase.a.g_2;

import java.io.IOException;

final class a_2 implements f_2 {
   private static final a_2 a = new a_2();

   private a_2() {
   }

   public static f_2 a() {
      return a;
   }

   @Override
   public void a(Object value, Object output) throws IOException {
      ((g_2)output).a((String)value);
   }
}
