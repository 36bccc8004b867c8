package unnamed;

/** Work posted to the main thread for a TaggedDispatcher; kind selects it. */
public final class ViewTask implements Runnable {
    public final int kind;
    public final TaggedDispatcher owner;

    public ViewTask(int kind, TaggedDispatcher owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
