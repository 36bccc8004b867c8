/*
 * Mutable holder for three public int fields, which all start at zero.
 */
package unnamed;

final public class IntTriple {
   public int first;
   public int second;
   public int third;
}
