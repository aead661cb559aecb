// Stand-in for the ads SDK (an ad service, not rebuilt here): a blank banner area that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Extends View here, whereas the SDK's AdView is a ViewGroup that holds the loaded banner.
 */
public final class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    /** Keeps room for a banner of this size. */
    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    /** A banner keeps its size rather than filling its parent. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize(getSuggestedMinimumHeight(), heightSpec));
    }

    /** Nothing is loaded here, so the unit id is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    /** No network here: the banner stays blank. */
    public void loadAd(AdRequest request) {
    }
}
