/*
 * One suspend lambda class serves three predicates, chosen by type. Type 0 tests that an event
 * source is not a change event, type 1 tests for the ShutDown service state, and type 2 tests that
 * a phase is not START. invoke builds a fresh copy through create, holding the first argument as
 * state, then runs invokeSuspend on it with the unit value. The Boolean is therefore computed at
 * once rather than suspending.
 */
package unnamed;

public final class SuspendLambda2 extends SuspendLambda implements Function2 {
   public Object state;
   public final int type;

   public SuspendLambda2(int argCount, Continuation completion, int type) {
      super(argCount, completion);
      this.type = type;
   }

   /**
    * Every case copies this instance's type into the new lambda, so the chosen predicate carries
    * over; the argument count is always 2.
    */
   @Override
   public final Continuation create(Object initialState, Continuation completion) {
      switch (this.type) {
         case 0: {
            SuspendLambda2 lambda = new SuspendLambda2(2, completion, 0);
            lambda.state = initialState;
            return lambda;
         }
         case 1: {
            SuspendLambda2 lambda = new SuspendLambda2(2, completion, 1);
            lambda.state = initialState;
            return lambda;
         }
         default: {
            SuspendLambda2 lambda = new SuspendLambda2(2, completion, 2);
            lambda.state = initialState;
            return lambda;
         }
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int i = this.type;
      UnitValue unit = UnitValue.INSTANCE;
      switch (i) {
         case 0:
            return ((SuspendLambda2) this.create(p1, (Continuation) p2)).invokeSuspend(unit);
         case 1:
            return ((SuspendLambda2) this.create(p1, (Continuation) p2)).invokeSuspend(unit);
         default:
            return ((SuspendLambda2) this.create(p1, (Continuation) p2)).invokeSuspend(unit);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.type) {
         case 0:
            CoroutineUtils.throwOnFailure(result);
            return !((EventSource) this.state instanceof ChangeEvent);
         case 1:
            CoroutineUtils.throwOnFailure(result);
            return ((ServiceState) this.state) == ServiceState.ShutDown;
         default:
            CoroutineUtils.throwOnFailure(result);
            return ((Phase) this.state) != Phase.START;
      }
   }
}
