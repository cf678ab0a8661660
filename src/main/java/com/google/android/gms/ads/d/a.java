/*
 * Holds seven int constants in a nested class as compile-time values, so code that reads them
 * inlines the numbers.
 */
package com.google.android.gms.ads.d;

public final class a {
  public static final class a_2 {
    public static final int s1 = 2131361798;
    public static final int s2 = 2131361799;
    public static final int s3 = 2131361800;
    public static final int s4 = 2131361801;
    public static final int s5 = 2131361802;
    public static final int s6 = 2131361803;
    public static final int s7 = 2131361804;
  }

}
