package unnamed;

/** One entry of a {@link ConfigBundle}. */
public interface ConfigItem {
}
