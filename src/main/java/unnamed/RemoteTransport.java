package unnamed;

/** Carries calls to a remote service. Stand-in: no remote service runs here, so calls answer nothing. */
public class RemoteTransport {
    public TransportRequest newRequest() {
        return new TransportRequest();
    }

    public void execute(TransportRequest request, int code, TransportTask task) {
        request.data.recycle();
        task.listener.onResult(null);
    }
}
