package unnamed;

/**
 * A follow-up task of a reporter, run in the background; kind selects it. Stand-in: the ads SDK
 * services it would start are not part of this build, so running it does nothing.
 */
public final class ServiceTask implements Runnable {
    public final int kind;
    public final Object target;

    public ServiceTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
