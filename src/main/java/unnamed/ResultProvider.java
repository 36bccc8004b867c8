/*
 * Supplies a ResultValue by reading state.result on every call, so get and getResult both fail the
 * null check until that result has been assigned.
 */
package unnamed;

public final class ResultProvider implements InstanceProvider {
   public final ComponentState state;

   public ResultValue getResult() {
      ResultValue result = (ResultValue)this.state.result;
      Preconditions.checkNotNull(result);
      return result;
   }

   @Override
   public Object get() {
      ResultValue result = (ResultValue)this.state.result;
      Preconditions.checkNotNull(result);
      return result;
   }

   public ResultProvider(ComponentState state) {
      this.state = state;
   }
}
