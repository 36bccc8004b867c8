package unnamed;

/** What a media loader does after a load error: the action type and the delay before a retry. */
public final class Spec {
    public final int type;
    public final long retryDelayMs;

    public Spec(int type, long retryDelayMs) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }
}
