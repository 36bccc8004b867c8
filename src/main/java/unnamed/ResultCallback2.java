package unnamed;

/** Receives the result of a request, or the error that ended it. */
public interface ResultCallback2 {
    void onResult(Object value);

    void onError(Throwable error);
}
