package unnamed;

import android.os.Bundle;

/**
 * One pending connection result of a Play services client (stand-in: the services library does
 * not run here): the status code and resolution it was made with, and what it does when the
 * result arrives ({@link #onResult}) or when it is cancelled ({@link #cancelTask}).
 */
public abstract class ConnectionResultTask {
    public final ClientApi client;
    public final int statusCode;
    public final Bundle resolution;

    public ConnectionResultTask(ClientApi client, int statusCode, Bundle resolution) {
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void onResult(ConnectionStatus status);

    public abstract boolean cancelTask();
}
