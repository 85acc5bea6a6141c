// Test-only copy of the generated R subclass that the pom's com/google/android/material/** exclude drops from main (lead: narrow that exclude).
package com.google.android.material; public final class R {
  public static final class anim extends com.quarinia.mural.R.anim {}
  public static final class animator extends com.quarinia.mural.R.animator {}
  public static final class array extends com.quarinia.mural.R.array {}
  public static final class attr extends com.quarinia.mural.R.attr {}
  public static final class bool extends com.quarinia.mural.R.bool {}
  public static final class color extends com.quarinia.mural.R.color {}
  public static final class dimen extends com.quarinia.mural.R.dimen {}
  public static final class drawable extends com.quarinia.mural.R.drawable {}
  public static final class id extends com.quarinia.mural.R.id {}
  public static final class integer extends com.quarinia.mural.R.integer {}
  public static final class interpolator extends com.quarinia.mural.R.interpolator {}
  public static final class layout extends com.quarinia.mural.R.layout {}
  public static final class menu extends com.quarinia.mural.R.menu {}
  public static final class plurals extends com.quarinia.mural.R.plurals {}
  public static final class string extends com.quarinia.mural.R.string {}
  public static final class style extends com.quarinia.mural.R.style {}
  public static final class xml extends com.quarinia.mural.R.xml {}
  public static final class styleable extends com.quarinia.mural.R.styleable {}
}
