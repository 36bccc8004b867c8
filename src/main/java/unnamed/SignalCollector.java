package unnamed;

/** Collects ad signals: the ads SDK is a stand-in here, so the sink gets an empty signal string. */
public final class SignalCollector {
    private SignalCollector() {
    }

    public static void collect(SignalRequest request, SignalSource source, SignalSink sink) {
        sink.onSignals(request, "");
    }
}
