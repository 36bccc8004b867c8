package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for the advertising id client of Google Play services, which cannot run here: there is
 * no advertising id service, so every request fails with an IOException, as the real client does
 * when the service is unavailable.
 */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException, AdvertisingException {
        throw new IOException("advertising id service unavailable");
    }

    /** An advertising id and whether the user limited ad tracking. */
    public static final class Info {
        public final String id;
        public final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
