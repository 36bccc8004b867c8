/*
 * Groups two fixed ids with five SparseArrays, all empty at construction, and two assignable
 * links, callback and controller.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseKeyedStore {
  public final int kindId;
  public final int variantId;
  public final SparseArray firstMap;
  public final SparseArray secondMap;
  public final SparseArray thirdMap;
  public final SparseArray fourthMap;
  public final SparseArray fifthMap;

  /**
   * callback and controller stay null until they are assigned.
   */
  public StoreCallback callback;
  public StoreController controller;

  public SparseKeyedStore(int kindId, int variantId) {
    this.kindId = kindId;
    this.variantId = variantId;
    this.firstMap = new SparseArray<>();
    this.secondMap = new SparseArray<>();
    this.thirdMap = new SparseArray<>();
    this.fourthMap = new SparseArray<>();
    this.fifthMap = new SparseArray<>();
  }
}
