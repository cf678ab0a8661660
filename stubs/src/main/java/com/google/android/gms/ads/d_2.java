// Stand-in for the AdMob SDK's AdSize; g is the smart banner.
package com.google.android.gms.ads;

public class d_2 {
    public static final d_2 g = new d_2();
}
