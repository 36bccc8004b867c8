/*
 * Contract for objects that report a single integer index.
 */
package unnamed;

public interface IndexProvider {
    int getIndex();
}
