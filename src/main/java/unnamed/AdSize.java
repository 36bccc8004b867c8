package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The size of a banner slot in dp, as the internal (house) banner uses it: the standard banner
 * sizes and an anchored size as wide as the screen.
 */
public final class AdSize {

    /** 320x50. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** 468x60. */
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    /** 320x100. */
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    /** 728x90. */
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner of the given width in dp, sized like the ads SDK's adaptive banner. */
    public static AdSize ofWidth(@NonNull Context context, int width) {
        com.google.android.gms.ads.AdSize size =
                com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
        return new AdSize(size.getWidth(), size.getHeight());
    }
}
