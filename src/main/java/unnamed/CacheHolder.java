/*
 * Holds one shared TaggedHolder and constructs an EagerInitializer when the class is initialized.
 */
package unnamed;

abstract public class CacheHolder {
    public static final TaggedHolder holder = new TaggedHolder(16);

    static {
        new EagerInitializer();
    }
}
