package unnamed;

/**
 * Receives the result of a launched request (an activity result, or a permission map) once per call
 * to onResult.
 */
public interface ResultCallback {
    void onResult(Object result);
}
