package unnamed;

/** A ping URL kept to send later: when it was kept, its request id, the URL and its kind. */
public final class UrlRecord {
    public final long timeMillis;
    public final String requestId;
    public final String url;
    public final int kind;

    public UrlRecord(long timeMillis, String requestId, String url, int kind) {
        this.timeMillis = timeMillis;
        this.requestId = requestId;
        this.url = url;
        this.kind = kind;
    }
}
