package unnamed;

/** A set of settings entries; kind tells which settings they are. */
public final class ConfigBundle {
    public final int kind;
    public final ConfigItem[] items;

    public ConfigBundle(int kind, ConfigItem[] items) {
        this.kind = kind;
        this.items = items;
    }
}
