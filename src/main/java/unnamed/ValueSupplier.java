/*
 * A single-method supplier that returns an untyped value from get.
 */
package unnamed;

public interface ValueSupplier {

    Object get();

}
