/*
 * Wraps an interstitial ad. Every call goes unchanged to the an built in the constructor, except
 * that loadAd passes on only the request's a() data.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.an;

public final class InterstitialAd {
    private final an a;
    
    public InterstitialAd(final Context context) {
        // Each instance owns its own an, built once here, and every method forwards to it.
        this.a = new an(context);
    }
    
    public void show() {
        this.a.a();
    }
    
    public void setAdListener(final AdListener listener) {
        this.a.a(listener);
    }
    
    public void loadAd(final AdRequest request) {
        this.a.a(request.a());
    }
    
    public void setAdUnitId(final String adUnitId) {
        this.a.a(adUnitId);
    }
}
