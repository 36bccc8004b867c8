package unnamed;

/** Told which buffered pings to send. */
public interface PingFlushCallback {
    void send(String url);
}
