/*
 * Extends NestedScrollParent with a nested-scroll callback that takes the scroll type and a
 * consumed array along with the consumed and unconsumed distances.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback extends NestedScrollParent {
    void onNestedScroll(View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed,
                               int type, int[] consumed);
}
