package androidx.recyclerview.widget;

import android.view.View;

/**
 * Reaches RecyclerView's package-private child-detached notification for the app's own
 * child-removal callback (RecyclerView sends the same notification itself when it removes a
 * child): the adapter, the attach-state listeners and onChildDetachedFromWindow hear of it.
 */
public final class ChildDetachNotifier {
    private ChildDetachNotifier() {
    }

    /** Tells recyclerView's listeners that child leaves it. */
    public static void dispatchChildDetached(RecyclerView recyclerView, View child) {
        recyclerView.dispatchChildDetached(child);
    }
}
