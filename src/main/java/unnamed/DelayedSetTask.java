/*
 * Critical section whose execute asks the owner's work scheduler to schedule the item again, then
 * returns null.
 */
package unnamed;

public final class DelayedSetTask implements SynchronizationGuard.CriticalSection {
   public final TransportContext item;
   public final Uploader owner;
   public final int index;

    public DelayedSetTask(Uploader owner, TransportContext item, int index) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }


   @Override
   public final Object execute() {
      WorkScheduler scheduler = (WorkScheduler)this.owner.workScheduler;
      // The attempt number is one above the stored index, so an index of 2 schedules attempt 3.
      // The false flag is passed through unchanged.
      int attempt = this.index + 1;
      scheduler.schedule(item, attempt, false);
      return null;
   }
}
