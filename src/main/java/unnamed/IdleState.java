package unnamed;

/** The state before anything started. */
public final class IdleState extends EventSource {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }
}
