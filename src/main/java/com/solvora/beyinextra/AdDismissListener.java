package com.solvora.beyinextra;

import com.google.android.gms.ads.AdListener;

class AdDismissListener extends AdListener {

    AdDismissListener(SecimActivityE refs) {
        this.activity = refs;
    }

    final SecimActivityE activity;

    /**
     * Shows the interstitial as soon as it has loaded.
     */
    @Override
    public void onAdLoaded() {
        activity.interstitialAd.show();
        super.onAdLoaded();
    }

}
