/*
 * Interface the core game uses to reach its host for banner visibility, sharing, ad event reports,
 * and interstitial readiness and display.
 */
package com.brilenix.fourbones.core;

public interface AdController {
    public void setBannerVisible(boolean visible);

    public void shareGame();

    public void onAdEvent(int type, boolean wall);

    public int getInterstitialFrequency();

    public boolean isInterstitialReady();

    public void clearInterstitialReady();

    public void showInterstitialAd();
}
