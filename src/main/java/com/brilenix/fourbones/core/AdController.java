package com.brilenix.fourbones.core;

/**
 * Ad operations the core calls; each implementation decides how ads load and show.
 */
public interface AdController {
    public void setEnabled(boolean enabled);

    public void loadAd();

    public void showAd();

    public boolean isAdLoaded();

    public void destroy();

    public void placeBanner(int gravity, boolean fillWidth);

    public int getHeight();
}
