/*
 * Relays a connectivity change to every callback registered on the monitor, on the main thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListenersNotifier implements ConnectivityListener {
    public final ConnectivityMonitor connectivityMonitor;

    public ListenersNotifier(ConnectivityMonitor manager) {
        this.connectivityMonitor = manager;
    }

    @Override
    public final void dispatchChanged(boolean isConnected) {
        ThreadChecker.assertMainThread();
        List<ConnectivityListener> callbacks;
        // The list is copied under the monitor's lock and the listeners run outside it, so
        // callbacks may register or unregister without disturbing this loop.
        synchronized (connectivityMonitor) {
            callbacks = new ArrayList<>(connectivityMonitor.callbacks);
        }
        for (ConnectivityListener listener : callbacks) {
            listener.dispatchChanged(isConnected);
        }
    }
}
