package unnamed;

import android.content.Context;

/** Preloads an ad. The ads SDK is a stand-in here: every preload fails politely. */
public final class PreloadHelper {
    private PreloadHelper() {
    }

    public static void preload(Context context, LoadRequest request, PreloadCallback callback) {
        callback.onFailure("Ads are not available in this build.");
    }
}
