package unnamed;

import android.net.ConnectivityManager;

/** Gives the connectivity manager network checks use. */
public interface ConnectivityManagerSupplier {
    ConnectivityManager get();
}
