package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdSize;

/** Banner sizes under the short names the banner code uses. */
public class y4 extends AdSize {

    /** 320x50. */
    public static final y4 i = new y4(320, 50);
    /** 468x60. */
    public static final y4 j = new y4(468, 60);
    /** 320x100. */
    public static final y4 k = new y4(320, 100);
    /** 728x90. */
    public static final y4 l = new y4(728, 90);

    public y4(int width, int height) {
        super(width, height);
    }

    /** The anchored banner size for a width in dp, in the current orientation. */
    public static y4 a(@NonNull Context context, int width) {
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
        return new y4(size.getWidth(), size.getHeight());
    }
}
