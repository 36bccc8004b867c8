package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Whether this install may show ads: ads stop once the family has bought the app free of them.
 * The purchase state lives in memory ({@link #purchaseFlag}); the billing stand-in answers
 * "not purchased", so ads stay on unless a purchase is acknowledged during the run.
 */
public final class ActivityUtils {

    /** 1 once a purchase has been found and acknowledged in this run, else 0. */
    public static int purchaseFlag;

    /** The billing client the start screen opened, if any; released when that screen goes. */
    public static AdResource resource;

    /** The billing client the main menu uses, if any; destroyed with the menu. */
    public static AdResource currentAd;

    private static Context appContext;

    private ActivityUtils() {
    }

    /** Remembers the application context for the purchase checks of later screens. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** True when the app was bought free of ads. */
    public static boolean isAdFree(Context context) {
        return purchaseFlag == 1;
    }

    /** True when no ad may be shown on this screen. */
    public static boolean isAdsDisabled(Context context) {
        return isAdFree(context);
    }

    /** True while a full-screen ad is on screen. */
    public static boolean isAdShowing(Context context) {
        return AdInterstitialHelper.adShowing;
    }

    /** Brings a screen's ads in line with the purchase state: an ad-free app drops its banner. */
    public static void update(Activity activity) {
        if (isAdFree(activity)) {
            android.view.View banner = activity.getWindow().getDecorView()
                    .findViewWithTag(com.prisavan.learnarabic.Ads.Ad_Listener_Plus.Banner_Ads_TAG);
            if (banner != null && banner.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) banner.getParent()).removeView(banner);
            }
        }
    }

    /** The larger of the two times in milliseconds (a wait is never negative). */
    public static Long delay(long minimum, long millis) {
        return Math.max(minimum, millis);
    }
}
