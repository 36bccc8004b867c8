/*
 * Declares one operation, create, that produces a FactoryResult.
 */
package unnamed;

public interface Factory {
   FactoryResult create();
}
