// Stand-in for the AdMob SDK's banner AdView. There is no ad network: a load fails with
// ERROR_CODE_NO_FILL (3) to the listener, and the view shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class e_2 extends View {
    private String adUnitId;
    private d_2 adSize;
    private a_2 listener;
    private boolean paused;

    public e_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(d_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad. */
    public void a(c_2 request) {
        // Fails at once, inside the call; the SDK reports load results later, on the main thread.
        if (listener != null) listener.a(3);
    }

    /** Resume. */
    public void a() {
        paused = false;
    }

    /** Pause. */
    public void b() {
        paused = true;
    }
}
