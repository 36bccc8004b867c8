package unnamed;

/** The ads SDK's flag reader (values are the defaults, see ConfigHolder). */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final ConfigHolder.Flags reader = ConfigHolder.instance.flags;
}
