package unnamed;

/** Writes a call's arguments into its request and hands the answer to the listener. */
public class TransportTask {
    public final TransportRequest request;
    public final CallArgs args;
    public final CallListener listener;

    public TransportTask(TransportRequest request, CallArgs args, CallListener listener) {
        this.request = request;
        this.args = args;
        this.listener = listener;
    }
}
