package unnamed;

/** One request on a remote transport. */
public class TransportRequest {
    public final android.os.Parcel data = android.os.Parcel.obtain();
}
