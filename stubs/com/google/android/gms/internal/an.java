// Stand-in for the ads SDK (an ad service, not rebuilt here): the interstitial's core, with no network.
// A load arrives later on the main looper; showing a loaded ad only writes a log line.
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

import java.util.Set;

public final class an {

    private final Handler handler;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public an(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener told when the ad has loaded. */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads a blank ad for these test devices. */
    public void a(Set<String> testDevices) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Every load succeeds in this stub, whereas the SDK can fail a load and report it
                // through the listener's onAdFailedToLoad.
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /** Shows the ad once it has loaded. */
    public void a() {
        if (loaded) {
            Log.i("Ads", "Interstitial " + adUnitId + " shown");
        }
    }
}
