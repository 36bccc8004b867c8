package unnamed;

import android.content.ServiceConnection;

/**
 * A connection to a service in this process. Connection tracking leaves such connections out of
 * its map and binds and unbinds them as they are.
 */
public interface LocalServiceConnection extends ServiceConnection {
}
