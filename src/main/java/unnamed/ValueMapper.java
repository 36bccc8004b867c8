/*
 * Turns a component configuration object into a ConfigTask.
 */
package unnamed;

public interface ValueMapper {
    ConfigTask apply(Object componentConfig);
}
