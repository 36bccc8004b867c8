/*
 * Ties one connectivity listener to the shared NetworkMonitor of the application context. onStart
 * adds the listener and calls maybeRegister. onStop removes the listener, and when isPaused is set
 * and no listeners remain, it unregisters the framework network callback and clears the flag. Both
 * methods hold the monitor's lock, so each change to the set and to the registration state happens
 * as one step.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class NetworkCallbackHelper implements NetworkListener {
    public final Context appContext;
    public final ConnectivityChangeListener callback;

    public NetworkCallbackHelper(Context context, ConnectivityChangeListener networkCallback) {
        // Only the application context is kept, so the context passed in is not retained.
        this.appContext = context.getApplicationContext();
        this.callback = networkCallback;
    }

    @Override
    public final void onStart() {
        NetworkMonitor monitor = NetworkMonitor.get(appContext);
        ConnectivityChangeListener networkCallback = this.callback;

        // The lock is taken on the monitor instance, which every helper that shares that monitor
        // uses too.
        synchronized (monitor) {
            ((HashSet) monitor.callbacks).add(networkCallback);
            monitor.maybeRegister();
        }
    }

    @Override
    public final void onStop() {
        NetworkMonitor monitor = NetworkMonitor.get(appContext);
        ConnectivityChangeListener networkCallback = this.callback;

        synchronized (monitor) {
            ((HashSet) monitor.callbacks).remove(networkCallback);
             // Only the last listener to leave triggers unregistering; while others remain, the
             // framework callback stays registered.
             if (monitor.isPaused && ((HashSet) monitor.callbacks).isEmpty()) {
                 FrameworkMonitor request = (FrameworkMonitor) monitor.state;
                 ((ConnectivityManager) ((ManagerSupplier) request.connectivityManagerSupplier).get()).unregisterNetworkCallback((Callback4) request.networkCallback);
                 // Resetting the flag means a later onStop with an empty set does not unregister a
                 // second time.
                 monitor.isPaused = false;
             }
        }
    }

    @Override
    public final void onDestroy() {
    }
}
