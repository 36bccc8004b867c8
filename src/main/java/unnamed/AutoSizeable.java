/*
 * Declares one method that takes an auto-size text type as an int.
 */
package unnamed;

public interface AutoSizeable {
    void setAutoSizeTextTypeWithDefaults(int i);
}
