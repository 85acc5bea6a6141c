/*
 * Holds two registries keyed by class, one for each kind of encoder; each rejects a second
 * registration for the same class. The constructor pre-registers encoders for String, Boolean and
 * Date in the second registry. a() passes this instance to a new c_2, so both registries are
 * shared with it. Dates are written as UTC text with milliseconds.
 */
package com.google.firebase.a.b;

import com.google.firebase.a.f_2;
import com.google.firebase.a.g_2;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class d_2 implements com.google.firebase.a.a.a_2<d_2> {
   private static final f_2<Boolean>   b = b_2.a();
   private static final a_2            c = new a_2();
   private static final f_2<String>    a = com.google.firebase.a.b.a_2.a();
   final Map<Class<?>, com.google.firebase.a.d_2<?>>  d;
   final Map<Class<?>, f_2<?>>   e;

   public d_2() {
      this.d = new HashMap();
      this.e = new HashMap();
      this.a(String.class, a);
      this.a(Boolean.class, b);
      this.a(Date.class, c);
   }

   public com.google.firebase.a.a_2 a() {
      return new c_2(this);
   }

   public <T> d_2 a(Class<T> type, com.google.firebase.a.d_2<? super T> encoder) {
      // The code checks containsKey instead of using put's return value, so an existing encoder is
      // never replaced; the same class may still be present in both maps.
      if (this.d.containsKey(type)) {
         StringBuilder message = new StringBuilder();
         message.append("Encoder already registered for ");
         message.append(type.getName());
         throw new IllegalArgumentException(message.toString());
      } else {
         this.d.put(type, encoder);
         return this;
      }
   }

   public <T> d_2 a(Class<T> type, f_2<? super T> encoder) {
      if (this.e.containsKey(type)) {
         StringBuilder message = new StringBuilder();
         message.append("Encoder already registered for ");
         message.append(type.getName());
         throw new IllegalArgumentException(message.toString());
      } else {
         this.e.put(type, encoder);
         return this;
      }
   }

   private static final class a_2 implements f_2<Date> {
      /**
       * The literal 'Z' suffix is correct only because the static block below sets the zone to
       * UTC.
       */
      private static final DateFormat a = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

      static {
         a.setTimeZone(TimeZone.getTimeZone("UTC"));
      }

      @Override
      public void a(Date value, g_2 output) throws IOException {
         output.a(a.format(value));
      }
   }

}
