package unnamed;

/** A scheduled call on a listener target; kind selects it. The targets here take no call, so running it does nothing. */
public class OwnerTask implements Runnable {
    public final int kind;
    public final ListenerTarget target;

    public OwnerTask(int kind, ListenerTarget target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
