package unnamed;

/** A named setting with its default and kind (0 long, 1 boolean, 3 string), made by a flag factory. */
public final class Flag {
    /** The factory's flags by name. */
    public static final java.util.Map<String, Flag> registry = new java.util.concurrent.ConcurrentHashMap<>();

    public final Object factory;
    public final String name;
    public final Object defaultValue;
    public final int kind;

    public Flag(Object factory, String name, Object defaultValue, int kind) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
        this.kind = kind;
        registry.put(name, this);
    }
}
