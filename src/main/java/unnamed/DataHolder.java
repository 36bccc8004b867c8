package unnamed;

/** Tracks the network state, read through the supplier's connectivity manager. */
public class DataHolder {
    public final ConnectivityManagerSupplier supplier;
    public final MixedHolder holder;

    public DataHolder(ConnectivityManagerSupplier supplier, MixedHolder holder) {
        this.supplier = supplier;
        this.holder = holder;
    }

    public boolean isConnected() {
        android.net.NetworkInfo info = supplier.get().getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
