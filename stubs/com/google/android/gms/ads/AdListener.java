// Stand-in for the ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

/** Callbacks of an ad. */
public abstract class AdListener {

    /** Called once the ad has loaded. */
    public void onAdLoaded() {
    }
}
