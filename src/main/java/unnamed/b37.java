package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Play install referrer client (InstallReferrerClient), whose service is not
 * available here: {@link #j} reports FEATURE_NOT_SUPPORTED (2) to its listener, so no referrer is
 * ever fetched. {@code t} is the connection state (0 disconnected, 1 connecting, 2 connected, 3
 * closed), {@code u} the application context.
 */
public final class b37 {
    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final int FEATURE_NOT_SUPPORTED = 2;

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

    /** Starts connecting; {@code listener} hears FEATURE_NOT_SUPPORTED on the main thread. */
    public void j(final DelegatingCallback listener) {
        t = 1;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                t = 0;
                listener.handleReferrerCallback(FEATURE_NOT_SUPPORTED);
            }
        });
    }

    public boolean isReady() {
        return t == 2;
    }

    /** The referrer details; only a connected client has them, and this one never connects. */
    public ReferrerDetails fetchReferrer() {
        if (!isReady()) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        return new ReferrerDetails(new Bundle());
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
