/*
 * Receives the install referrer broadcast, pulls userid and hashid out of the referrer's
 * ampersand-separated pairs, and stores both with the hasReported flag, which the launcher's usage
 * report later requires.
 */
package com.brilenix.fourbones;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.brilenix.fourbones.core.Prefs;

public class InstallReferrerReceiver extends BroadcastReceiver {

    private static final String TAG = "InstallReferrerReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are ignored.
        if (action == null)
            return;

        if (TextUtils.equals(action, "com.android.vending.INSTALL_REFERRER")) {
            try {

                String referrerString = intent.getStringExtra("referrer");
                Log.d("ReferrerReceiver", referrerString);

                // Parse referrer string to get userid and hashid
                String[] params = referrerString.split("&");
                String userID = "";
                String hashID = "";

                // Keys are matched by prefix; if a key repeats, the later pair wins.
                for(String p: params) {
                    if(p.startsWith("userid=")) {
                        userID = p.substring("userid=".length());
                    }
                    if(p.startsWith("hashid=")) {
                        hashID = p.substring("hashid=".length());
                    }
                }

                // Nothing is stored unless both values are present.
                if(!hashID.isEmpty() && !userID.isEmpty()) {
                    Prefs.setText(context, "userID", userID);
                    Prefs.setText(context,"hashID", hashID);
                    Prefs.setFlag(context,"hasReported", true);
                }


            } catch (Exception e) {
                // A missing referrer extra ends here with nothing stored.
                e.printStackTrace();
            }

        }
    }
}
