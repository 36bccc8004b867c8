// Accessor in Material's package: hands out SwipeDismissBehavior's package-private drag helper, which
// the app's copy of the behavior's settle step (unnamed/DispatchRunnable2 kind 14) reads.
package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/** Reads the drag helper of a SwipeDismissBehavior (null until the behavior has handled a touch). */
public final class SwipeDismissAccess {
    private SwipeDismissAccess() {
    }

    public static ViewDragHelper dragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }
}
