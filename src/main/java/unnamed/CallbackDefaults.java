package unnamed;

/** The callback a volume state gets when it has none of its own. */
public final class CallbackDefaults {
    public static final HandlerCallback DEFAULT = new HandlerCallback(0);

    private CallbackDefaults() {
    }
}
