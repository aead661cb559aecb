package com.solvora.beyinextra;

import com.google.android.gms.ads.AdListener;

class AdDismissListener extends AdListener {

    AdDismissListener(SecimActivityE refs) {
        this.activity = refs;
    }

    final SecimActivityE activity;

    /**
     * Calls activity.interstitialAd.a() before passing on to the superclass's a().
     */
    @Override
    public void a() {
        activity.interstitialAd.a();
        super.a();
    }

}
