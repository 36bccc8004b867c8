package unnamed;

/** The registry of header values a Presenter starts from. */
public class ValueRegistry {
    public static final ValueRegistry DEFAULT = new ValueRegistry();
}
