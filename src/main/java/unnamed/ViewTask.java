package unnamed;

/** Work posted to the main thread for a TaggedDispatcher's view; kind selects it. The ads SDK view work is not part of this build, so it does nothing. */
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
