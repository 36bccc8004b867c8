/*
 * Singleton pointer-input handler whose invoke returns Unit at once without reading any pointer
 * events.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class NoOpPointerHandler implements PointerInputEventHandler {
   public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

   @Override
   public final Object invoke(PointerScope pointerInputScope, Continuation continuation) {
      return UnitValue.INSTANCE;
   }
}
