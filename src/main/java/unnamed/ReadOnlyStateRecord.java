/*
 * Read-only nested snapshot that shares its parent's id and invalid set. Construction retains the
 * parent and dispose releases it once. Any attempt to record a change throws, the write observer
 * is null, and further nesting creates a sibling on the same parent.
 */
package unnamed;

public final class ReadOnlyStateRecord extends BaseSnapshot {
   public final ReadObserver readObserver;
   public final BaseSnapshot previous;

   public ReadOnlyStateRecord(long id, InvalidIdSet invalid, ReadObserver readObserver, BaseSnapshot previous) {
      super(id, invalid);
      this.readObserver = readObserver;
      this.previous = previous;
      // Keeps the parent held while this snapshot is open; dispose makes the matching
      // releaseNested call.
      previous.retainNested();
   }

   @Override
   public final void dispose() {
      BaseSnapshot localPrevious = this.previous;
      // The disposed flag makes a second dispose do nothing, so the parent is released only once.
      if (!this.disposed) {
         // The snapshot is closed only when its id differs from the parent's; with the same id,
         // closing would act on the parent's id.
         if (this.id != localPrevious.getId()) {
            this.closeSnapshot();
         }
         localPrevious.releaseNested();
         this.disposed = true;
         // Pinning is released under the global snapshot lock so it cannot run at the same time as
         // other snapshot bookkeeping.
         synchronized (SnapshotGlobals.lock) {
            this.releasePinning();
         }
         return;
      }
   }

   @Override
   public final ReadObserver getReadObserver() {
      return this.readObserver;
   }

   @Override
   public final boolean isReadOnly() {
      return true;
   }

   @Override
   public final ReadObserver getWriteObserver() {
      return null;
   }

   @Override
   public final void retainNested() {
      // This snapshot cannot be nested directly; it reports and throws, which is why
      // takeNestedSnapshot retains previous instead.
      SoundPlayer.reportUnsupported();
      throw null;
   }

   @Override
   public final void releaseNested() {
      SoundPlayer.reportUnsupported();
      throw null;
   }

   @Override
   public final void notifyInitialized() {
   }

   @Override
   public final void recordModified(TrackedState state) {
      SnapshotRecordTag tag = SnapshotGlobals.currentTag;
      throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
   }

   @Override
   public final BaseSnapshot takeNestedSnapshot(ReadObserver observer) {
      // The new snapshot hangs off previous, not this one, and its read observer merges the given
      // one with this snapshot's.
      return new ReadOnlyStateRecord(this.id, this.invalid, SnapshotGlobals.mergeObservers(observer, this.readObserver, true), this.previous);
   }
}
