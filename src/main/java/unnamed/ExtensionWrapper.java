/*
 * Passes the given message straight to the base wrapper's constructor.
 */
package unnamed;

public final class ExtensionWrapper extends BaseContextWrapper {

  public ExtensionWrapper(GeneratedMessageLite base) {
    super(base);
  }
}
