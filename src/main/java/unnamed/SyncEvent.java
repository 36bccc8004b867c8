package unnamed;

/**
 * Tells listeners on the app's {@link EventBus} that a profile's data changed: {@code userId} is
 * the profile, {@code kind} what changed (1: the profile was chosen in Settings and its name, age
 * or learning language saved; {@link AppContainer} makes it the profile in use).
 */
public final class SyncEvent {
    private int userId;
    private int kind;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
