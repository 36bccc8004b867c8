package unnamed;

/** Receives the outcome of a finished future: its value or the failure that ended it. */
public interface ResultHandler {
    void setResult(Object result);

    void setFailure(Throwable failure);
}
