/*
 * Pairs a SlotOwner with a slot number, both fixed at construction.
 */
package unnamed;

public final class IndexedRef {
  public final SlotOwner owner;
  public final int slot;

  public IndexedRef(SlotOwner owner, int slot) {
    this.owner = owner;
    this.slot = slot;
  }
}
