package unnamed;

/** Hears whether registering a measurement trigger succeeded; payload is the TriggerTask, request the TriggerRequest. */
public class TriggerCallback {
    public Object payload;
    public Object request;
    public Throwable failure;
    public boolean completed;

    public void onFailure(Throwable error) {
        failure = error;
    }

    public void complete() {
        completed = true;
    }
}
