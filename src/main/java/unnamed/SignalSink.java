package unnamed;

/** Receives collected ad signals. */
public interface SignalSink {
    void onSignals(SignalRequest request, String signals);
}
