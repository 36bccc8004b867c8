package unnamed;

/** Told when a signals bundle arrives or fails. */
public interface SignalsCallback {
    void onSignalsBundle(Object bundle);

    void onSignalsFailed(Throwable error);
}
