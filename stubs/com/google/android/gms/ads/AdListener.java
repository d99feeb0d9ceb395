/*
 * Stand-in for the AdMob SDK (ad services are not rebuilt): the callbacks that reflect overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLeftApplication() {}
    public void onAdClosed() {}
    public void onAdOpened() {}
}
