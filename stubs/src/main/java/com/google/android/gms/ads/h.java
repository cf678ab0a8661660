// Stand-in for the AdMob SDK's InterstitialAd. There is no ad network: no ad ever loads, so a()
// is false and b() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    private final Context context;
    private String adUnitId;
    private a_2 listener;

    public h(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        // Fails at once with code 3, even with no unit id set, where the SDK throws
        // IllegalStateException.
        if (listener != null) listener.a(3);
    }

    /** Loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; none ever is. */
    public void b() {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }
}
