// Stand-in for the AppBrain SDK's interstitial builder. There is no ad network: b(Context) counts
// the interstitial as shown and closed at once, and runs the done callback.
package com.appbrain;

import android.content.Context;

/**
 * b(Context) always returns true here, while the SDK's show returns false when no ad could be
 * shown.
 */
public class g_2 {
    public static int shown;
    private a_2 adId;
    private Runnable onDone;

    public static g_2 a() {
        return new g_2();
    }

    public g_2 a(a_2 adId) {
        this.adId = adId;
        return this;
    }

    public g_2 a(Runnable onDone) {
        this.onDone = onDone;
        return this;
    }

    /** Preloads; nothing to load here. */
    public g_2 a(Context context) {
        return this;
    }

    /** Shows the interstitial. */
    public boolean b(Context context) {
        shown++;
        if (onDone != null) onDone.run();
        return true;
    }
}
