package unnamed;

/** Runs when the engine's page has loaded and tells the EngineCallback. */
public final class ReadyCallback implements Runnable {
    public final int kind;
    public final EngineCallback callback;

    public ReadyCallback(int kind, EngineCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onReady();
    }
}
