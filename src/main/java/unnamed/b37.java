package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Play install referrer client (InstallReferrerClient), whose service is not
 * available here: {@link #j} connects at once and reports OK (0) to its listener, and
 * {@link #fetchReferrer} gives what the store reports for an install from no campaign
 * ({@value #ORGANIC_REFERRER}). {@code t} is the connection state (0 disconnected, 1 connecting,
 * 2 connected, 3 closed), {@code u} the application context.
 */
public final class b37 {
    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final int FEATURE_NOT_SUPPORTED = 2;
    /** The store's referrer of an install that came from no campaign. */
    public static final String ORGANIC_REFERRER = "utm_source=google-play&utm_medium=organic";

    /** What the referrer service tells about the install: "install_referrer" and its times. */
    public static final class ReferrerDetails {
        public final Bundle bundle;

        public ReferrerDetails(Bundle bundle) {
            this.bundle = bundle;
        }
    }

    public int t;
    public Context u;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Starts connecting; {@code listener} hears OK on the main thread. */
    public void j(final DelegatingCallback listener) {
        t = 1;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                t = 2;
                listener.handleReferrerCallback(OK);
            }
        });
    }

    public boolean isReady() {
        return t == 2;
    }

    /** The referrer details; only a connected client has them. */
    public ReferrerDetails fetchReferrer() {
        if (!isReady()) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", ORGANIC_REFERRER);
        bundle.putLong("referrer_click_timestamp_seconds", 0L);
        bundle.putLong("install_begin_timestamp_seconds", 0L);
        return new ReferrerDetails(bundle);
    }

    /** Ends the connection. */
    public void disconnect() {
        t = 3;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Same as {@link #disconnect()}. */
    public void a() {
        disconnect();
    }
}
