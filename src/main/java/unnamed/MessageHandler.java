package unnamed;

/** Handles a message given by its code (RefreshRunnable step 6 sends code 0). */
public interface MessageHandler {
    void handle(int what);
}
