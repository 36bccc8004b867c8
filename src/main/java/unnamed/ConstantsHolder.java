/*
 * Holds one shared ByteStringConstant that is created once when the class loads.
 */
package unnamed;

public abstract class ConstantsHolder {
  public static final ByteStringConstant bytesConstant = ByteStringConstant.of("45786131", false);
}
