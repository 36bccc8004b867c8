package unnamed;

/** Why a network request failed. */
public class RequestError extends Exception {
    public RequestError(String message) {
        super(message);
    }
}
