package unnamed;

import android.app.PendingIntent;

/**
 * Result of connecting to a Play services API: a status code (0 = success, 4 = sign-in required),
 * an optional resolution and message. Stand-in for the services library, which does not run here.
 */
public class ConnectionStatus {
    public static final ConnectionStatus SUCCESS = new ConnectionStatus(0, null, null);

    public final int code;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionStatus(int code, PendingIntent resolution, String message) {
        this.code = code;
        this.resolution = resolution;
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
