/*
 * One class serves several unrelated roles, chosen by the kind each constructor stores. The roles
 * are a network listener set (Context constructor), a request tracker (int constructor), a message
 * or error holder (kind 1), a future delivery callback (kind 5) and a binder reply callback (the
 * default branches of onSuccess and onFailure, filled by the AdClickHandler constructor). The
 * fields state and callbacks hold role-specific objects, and every method casts them. A method
 * therefore only works on the kind whose constructor filled those fields with the matching types.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class ConnectivityMonitor implements ResultCallback2 {
    /**
     * Set lazily by getInstance under double-checked locking; volatile so another thread reading
     * it sees a fully constructed monitor.
     */
    public static volatile ConnectivityMonitor instance;
    /**
     * A kind 1 holder with no message and no exception, created with the flag set to true.
     */
    public static final ConnectivityMonitor EMPTY_MONITOR = new ConnectivityMonitor(true, null, null);
    /**
     * Selects the branch taken in toString, onFailure and onSuccess, and fixes what state and
     * callbacks must hold.
     */
    public final int kind;
    public Object state;
    public final Object callbacks;
    /**
     * Its meaning depends on kind: for kind 5 it makes results drain at once, register sets it
     * after a successful registration, and on the binder path it forces URI logging.
     */
    public boolean isPaused;

    public ConnectivityMonitor(AdClickHandler clickHandler, BinderHandle binderHandle, boolean paused) {
        this.kind = 7;
        this.state = binderHandle;
        this.isPaused = paused;
        this.callbacks = clickHandler;
    }

    public ConnectivityMonitor(ResultQueue queue, ResultFuture2 future, boolean paused) {
        this.kind = 5;
        this.state = queue;
        this.callbacks = future;
        this.isPaused = paused;
    }

    /**
     * Kind 4 creates only a lock object and leaves state null. Any other kind builds a
     * FrameworkOpenHelper that holds a NetworkCallback, a ConnectivityManagerSupplier and a
     * ListenersNotifier pointing back at this monitor.
     */
    public ConnectivityMonitor(Context applicationContext, int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                this.callbacks = new Object();
                return;
            default:
                this.callbacks = new HashSet<>();
                ContextRef contextRef = new ContextRef(applicationContext);
                ConnectivityManagerSupplier provider = new ConnectivityManagerSupplier(contextRef);
                ListenersNotifier listener = new ListenersNotifier(this);
                FrameworkOpenHelper connectivityMonitor = new FrameworkOpenHelper();
                connectivityMonitor.networkCallback = new NetworkCallback(1, connectivityMonitor);
                connectivityMonitor.connectivityManagerSupplier = provider;
                connectivityMonitor.listener = listener;
                this.state = connectivityMonitor;
                return;
        }
    }

    /**
     * Returns the shared instance, created from the application context.
     *
     * @param context A context, uses the Application context to prevent leaks.
     */
    public static ConnectivityMonitor getInstance(Context context) {
        // The unsynchronized check skips the lock once the instance exists. The second check
        // inside the lock stops two threads that both saw null from building two monitors.
        if (instance == null) {
            synchronized (ConnectivityMonitor.class) {
                if (instance == null) {
                    // Kind 0 goes through the default branch of the Context constructor, so the
                    // shared instance is a network listener set.
                    instance = new ConnectivityMonitor(context.getApplicationContext(), 0);
                }
            }
        }
        return instance;
    }

    /**
     * Both factories build kind 1 holders with the flag false; getMessage reads the message back
     * from state.
     */
    public static ConnectivityMonitor ofMessage(String message) {
        return new ConnectivityMonitor(false, message, null);
    }

    public static ConnectivityMonitor ofError(String message, Exception exception) {
        return new ConnectivityMonitor(false, message, exception);
    }

    /**
     * A null request counts as removed. Otherwise the request is dropped from both the set in
     * state and the HashSet in callbacks, and it is cleared only if either set held it.
     */
    public boolean unregister(RequestFactory requestFactory) {
        if (requestFactory == null) {
            return true;
        }
        boolean removed = ((Set) state).remove(requestFactory);
        // The remove call sits left of ||, so it runs even when the first set already removed the
        // request.
        removed = ((HashSet) callbacks).remove(requestFactory) || removed;
        if (removed) {
            requestFactory.clear();
        }
        return removed;
    }

    /**
     * Start listening for network changes.
     */
    public void register() {
        // Returns at once while the flag is set or no callbacks are held. A successful
        // registration sets the flag so later calls return early, while a failure leaves it false
        // so a later call tries again.
        if (isPaused || ((HashSet) callbacks).isEmpty()) {
            return;
        }
        FrameworkOpenHelper monitor = (FrameworkOpenHelper) state;
        ConnectivityManagerSupplier supplier = (ConnectivityManagerSupplier) monitor.connectivityManagerSupplier;
        Network activeNetwork = ((ConnectivityManager) supplier.get()).getActiveNetwork();
        boolean registered = false;
        // Records whether an active network exists before registering, so isConnected starts from
        // a known value.
        monitor.isConnected = activeNetwork != null;
        try {
            ((ConnectivityManager) supplier.get()).registerDefaultNetworkCallback((NetworkCallback) monitor.networkCallback);
            registered = true;
        } catch (RuntimeException e) {
            // Priority 5 is Log.WARN, matching the Log.w call below.
            if (Log.isLoggable("ConnectivityMonitor", 5)) {
                Log.w("ConnectivityMonitor", "Failed to register callback", e);
            }
        }
        isPaused = registered;
    }

    public ConnectivityMonitor(boolean paused, String message, Exception exception) {
        this.kind = 1;
        this.isPaused = paused;
        this.state = message;
        this.callbacks = exception;
    }

    public String getMessage() {
        return (String) this.state;
    }

    public void release() {
        // Locks on callbacks, which for kind 4 is the plain Object made by the constructor.
        // Nulling state after close makes a second release find null and do nothing.
        synchronized (this.callbacks) {
            ConnectionHandle connection = (HostConnection) this.state;
            if (connection != null) {
                connection.close();
                this.state = null;
                Binder.flushPendingCommands();
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 2 appends the request count and the flag, reading state as a Set.
        switch (this.kind) {
            case 2:
                return (super.toString() +
                        (
                                "{" +
                                        "numRequests=" + ((Set<?>) this.state).size() + ", " +
                                        "isPaused=" + this.isPaused +
                                        "}"
                        ));
            default:
                return super.toString();
        }

    }

    @Override
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 5:
                ResultFuture2 future = (ResultFuture2) callbacks;
                // Acts only while isPending() is true; the future is marked not pending before it
                // is queued.
                if (future.isPending()) {
                    ResultQueue queue = ((ResultQueue) state);
                    future.setException(th);
                    future.setPending(false);
                    queue.enqueue(future);
                    // With the flag set the queue drains right away; otherwise the queued future
                    // waits for a later drain.
                    if (isPaused) {
                        queue.drain();
                    }
                }
                break;
            default:
                try {
                    // keeps the RemoteException handler valid when no call declares it
                    if (false) {
                        throw (RemoteException) null;
                    }
                    BinderHandle serviceWrapper = ((BinderHandle) this.state);
                    String message = th.getMessage();
                    // For example, the message "timeout" is sent as "Internal error: timeout" with
                    // transaction code 2, and a null message becomes "Internal error: null".
                    String str2 = "Internal error: " + message;
                    BinderProxy binder = (BinderStub) serviceWrapper;
                    Parcel data = binder.obtainParcel();
                    data.writeString(str2);
                    binder.transact(data, 2);
                } catch (RemoteException e) {
                    // A failed transaction is logged through AppLogger and not rethrown.
                    int level = AppLogger.level;
                    AppLogger.logError("", e);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 5:
                ((ResultFuture2) callbacks).setPending(true);
                ResultQueue queue = ((ResultQueue) state);
                queue.enqueue((ResultFuture2) callbacks);
                if (isPaused) {
                    queue.drain();
                }
                break;
            default:
                // The result must be an ArrayList of Uri. The whole list is sent with code 1
                // before any logging.
                ArrayList uris = (ArrayList) obj;
                try {
                    // keeps the RemoteException handler valid when no call declares it
                    if (false) {
                        throw (RemoteException) null;
                    }
                    BinderProxy binder = (BinderStub) (BinderHandle) state;
                    Parcel data = binder.obtainParcel();
                    data.writeTypedList(uris);
                    binder.transact(data, 1);

                    AdClickHandler clickHandler = (AdClickHandler) callbacks;
                    boolean enabled = clickHandler.loggingEnabled;
                    EventLogger logger = clickHandler.logger;

                    // Logging happens only when the click handler enables it or the flag is set.
                    if (!enabled && !isPaused) {
                        return;
                    }

                    int size = uris.size();
                    for (int i = 0; i < size; i++) {
                        Uri uri = (Uri) uris.get(i);
                        // A Uri accepted by isAdClickUrl is logged after appendParam adds
                        // paramName with the value "1". Any other Uri is logged unchanged, and
                        // only when URI_LOGGING is true.
                        if (AdClickHandler.isAdClickUrl(uri, clickHandler.allowedHosts, clickHandler.allowedPaths)) {
                            String clickUrl = AdClickHandler.appendParam(uri, clickHandler.paramName, "1").toString();
                            logger.logEvent(clickUrl, null, null, null);
                        } else {
                            ConfigKey uriLogging = ConfigKeys.URI_LOGGING;
                            if ((Boolean) ConfigHolder.INSTANCE.config.get(uriLogging)) {
                                logger.logEvent(uri.toString(), null, null, null);
                            }
                        }
                    }
                } catch (RemoteException e) {
                    int level = AppLogger.level;
                    AppLogger.logError("", e);
                }
                break;
        }
    }

    /**
     * Copies state, flag and callbacks from the source first and calls source.release() last, so
     * nothing is read from a released source.
     */
    public ConnectivityMonitor(StateSource source) {
        this.kind = 3;
        this.state = source.getState();
        this.isPaused = source.isPaused();
        this.callbacks = source.getCallbacks();
        source.release();
    }

    /**
     * Kind 6 gets a list and a map. Any other kind gets a set backed by a WeakHashMap in state, so
     * entries with no other reference can be garbage collected, plus a strong HashSet in
     * callbacks.
     */
    public ConnectivityMonitor(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.state = new ArrayList<>();
                this.callbacks = new HashMap<>();
                this.isPaused = false;
                return;
            default:
                this.state = Collections.newSetFromMap(new WeakHashMap<>());
                this.callbacks = new HashSet<>();
                return;
        }
    }
}
