package unnamed;

/** Told the answer of a remote call. */
public interface CallListener {
    void onResult(android.os.Bundle result);
}
