package unnamed;

/** The seven parts, in order, that a {@link ComposedState} is built from. */
public final class StateParts {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
