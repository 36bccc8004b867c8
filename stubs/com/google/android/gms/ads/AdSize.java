/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not available to
 * this build and cannot run here. Ads never load: every request ends in a "no fill" error.
 */
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

/** The size of a banner, in dp. */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The width in pixels on this device. */
    public int getWidthInPixels(@NonNull Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    /** The height in pixels on this device. */
    public int getHeightInPixels(@NonNull Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /**
     * An anchored banner as wide as given: 50 dp high on phones, 90 dp from a 728 dp width (the
     * height the anchored banner would take).
     */
    @NonNull
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(@NonNull Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
