/*
 * Keeps one static flag shared by the whole process behind a single instance; canFocus throws a
 * state error until setCanFocus has been called at least once.
 */
package unnamed;

public final class FocusStateHolder implements FocusCapability {

  public static final FocusStateHolder INSTANCE = new FocusStateHolder();

  public static Boolean canFocusValue = null; // Start as null to track initialization

  @Override
  public final boolean canFocus() {
    if (canFocusValue == null) {
      throw ImageLoader.stateError("canFocus is read before it is written");
    } else {
      return canFocusValue;
    }
  }

  @Override
  public final void setCanFocus(boolean value) {
    canFocusValue = value;
  }
}
