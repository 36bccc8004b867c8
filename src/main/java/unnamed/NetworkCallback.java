package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Hears the default network come and go and keeps the current one in its owner's value (null when
 * there is none). kind tells which owner made it.
 */
public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final TaggedWrapper owner;

    public NetworkCallback(int kind, TaggedWrapper owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        synchronized (TaggedWrapper.class) {
            owner.value = network;
        }
    }

    @Override
    public void onLost(Network network) {
        synchronized (TaggedWrapper.class) {
            owner.value = null;
        }
    }
}
