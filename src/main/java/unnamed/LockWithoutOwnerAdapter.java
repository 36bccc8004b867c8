/*
 * Function reference of arity two that adapts a Mutex lock call to Function2, returning Unit when
 * the lock completes at once and the suspension marker otherwise.
 */
package unnamed;

public final class LockWithoutOwnerAdapter extends FunctionRef implements Function2 {
   public static final LockWithoutOwnerAdapter LOCK_WITHOUT_OWNER_REF = new LockWithoutOwnerAdapter(2, MutexLocking.class, "lockWithoutOwner", "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);

   @Override
   public final Object invoke(Object object, Object continuation) {
      // Returning COROUTINE_SUSPENDED unchanged tells the caller to suspend, and the continuation
      // is resumed later.
      Object object2 = ((Mutex)object).lock((Continuation)continuation);
      if (object2 != CoroutineSingletons.COROUTINE_SUSPENDED) return UnitValue.INSTANCE;
      else return object2;
   }

   public LockWithoutOwnerAdapter(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
