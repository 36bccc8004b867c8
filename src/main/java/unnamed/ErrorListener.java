package unnamed;

/** Told that a request failed. */
public interface ErrorListener {
    void onErrorResponse(RequestError error);
}
