// Stand-in for the ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

/** A banner's size in dp. */
public final class AdSize {

    /** The standard banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    /**
     * This constructor is private in this stub, unlike the SDK's public AdSize(int, int).
     */
    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
