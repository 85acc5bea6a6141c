/*
 * A single shared encoder that unboxes the value from Boolean and writes it through the output's
 * boolean method; any value that is not a Boolean fails the cast.
 */
package com.google.firebase.a.b;

import com.google.firebase.a.f_2;
import com.google.firebase.a.g_2;

import java.io.IOException;

final class b_2 implements f_2 {
   private static final b_2 a = new b_2();

   private b_2() {
   }

   public static f_2 a() {
      return a;
   }

   @Override
   public void a(Object value, Object output) throws IOException {
      ((g_2)output).a(((Boolean)value).booleanValue());
   }
}
