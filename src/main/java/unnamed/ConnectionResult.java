package unnamed;

/** The result of connecting to a service: 0 is success. */
public class ConnectionResult {
    public final int errorCode;
    public final Object resolution;
    public final String message;

    public ConnectionResult(int errorCode, Object resolution, String message) {
        this.errorCode = errorCode;
        this.resolution = resolution;
        this.message = message;
    }
}
