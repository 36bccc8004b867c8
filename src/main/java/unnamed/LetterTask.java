package unnamed;

/** A task of a letter screen: it keeps the screen (host) whose sound it waits on. */
public final class LetterTask {
    public final Object host;

    public LetterTask(Object host) {
        this.host = host;
    }
}
