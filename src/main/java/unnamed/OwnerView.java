package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

/**
 * The view that owns a UI tree: it maps semantics ids to nodes, keeps the nodes' bounds, is told
 * when a batch of changes ends and holds the autofill session of the tree.
 */
public class OwnerView extends View {
    private final SparseArray<Object> layoutNodes = new SparseArray<>();
    private final RectManager rectManager = new RectManager();
    public AutofillSession autofillSession;

    public OwnerView(Context context) {
        super(context);
    }

    /** Autofill needs API 26. */
    public static boolean isAutofillSupported() {
        return android.os.Build.VERSION.SDK_INT >= 26;
    }

    public SparseArray<Object> getLayoutNodes_2() {
        return layoutNodes;
    }

    public RectManager getRectManager() {
        return rectManager;
    }

    public void onEndApplyChanges() {
    }
}
