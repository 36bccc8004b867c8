package unnamed;

/** Sends messages to a page's scripts. */
public interface JsBridge {
    void send(String message, Object extras);
}
