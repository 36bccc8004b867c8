/*
 * Singleton collector whose emit ignores the value and returns Unit without suspending.
 */
package unnamed;

public final class UnitCallback implements ValueCollector {
   public static final UnitCallback INSTANCE = new UnitCallback();

   @Override
   public final Object emit(Object value, Continuation continuation) {
      return UnitValue.INSTANCE;
   }
}
