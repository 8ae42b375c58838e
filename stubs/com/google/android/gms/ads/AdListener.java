// Stand-in for the Google Mobile Ads SDK's AdListener: only the calls this app makes. No ad is served.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
