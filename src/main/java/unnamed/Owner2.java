package unnamed;

import android.util.SparseArray;

/** The owner of a UI tree: it maps semantics ids to nodes and is told when changes end. */
public class Owner2 {
    private final SparseArray<Object> layoutNodes = new SparseArray<>();
    private final RectManager rectManager = new RectManager();
    public AutofillSession autofillSession;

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
