/*
 * Gives out a lazily created, process-wide instance that forwards events and user properties to an
 * AppMeasurement. The instance is built once, under double-checked locking. When app.f() is true,
 * creation also subscribes to com.google.firebase.a_2 events and adds the app's default
 * data-collection flag to the start bundle. Each logging method forwards a call only when every
 * check on origin, name and parameters passes.
 */
package com.google.firebase.analytics.a;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.s;
import com.google.android.gms.measurement.AppMeasurement;
import com.google.firebase.FirebaseApp;
import com.google.firebase.b.d_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b_2 implements a_2 {
    /**
     * The field is volatile, so a thread that sees it as non-null outside the lock also sees the
     * fully built instance.
     */
    private static volatile a_2 a;
    private final AppMeasurement b;
    final Map<String, Object> c;

    private b_2(AppMeasurement measurement) {
        s.a(measurement);
        this.b = measurement;
        this.c = new ConcurrentHashMap();
    }

    public static a_2 a(FirebaseApp app, Context context, d_2 subscriber) {
        s.a(app);
        s.a(context);
        s.a(subscriber);
        s.a(context.getApplicationContext());
        // The second test inside the lock keeps two racing callers from both building an instance.
        if (a == null) {
            synchronized(b_2.class) {
                if (a == null) {
                    Bundle bundle = new Bundle(1);
                    if (app.f()) {
                        // Runnable::run as the executor delivers each event on the thread that
                        // publishes it; the flag update takes the class lock, the same lock that
                        // guards creation.
                        subscriber.a(com.google.firebase.a_2.class, Runnable::run, event -> {
                            boolean enabled = ((com.google.firebase.a_2) event.a()).a;
                            synchronized(b_2.class) {
                                ((b_2) a).b.a(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
                    }

                    a = new b_2(AppMeasurement.a(context, bundle));
            }
         }
      }

      return a;
   }

   @Override
   public void a(String origin, String name, Bundle params) {
      // A null params becomes an empty Bundle, so the checks and the logger always receive a
      // bundle.
      Bundle bundle = params;
      if (params == null) {
         bundle = new Bundle();
      }

      if (com.google.firebase.analytics.connector.internal.a_2.a(origin)) {
         if (com.google.firebase.analytics.connector.internal.a_2.a(name, bundle)) {
            if (com.google.firebase.analytics.connector.internal.a_2.a(origin, name, bundle)) {
               this.b.logEventInternal(origin, name, bundle);
            }
         }
      }
   }

   @Override
   public void a(String origin, String name, Object value) {
      if (com.google.firebase.analytics.connector.internal.a_2.a(origin)) {
         if (com.google.firebase.analytics.connector.internal.a_2.a(origin, name)) {
            this.b.a(origin, name, value);
         }
      }
   }
}
