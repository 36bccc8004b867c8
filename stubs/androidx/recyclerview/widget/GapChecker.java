package androidx.recyclerview.widget;

/**
 * Reaches StaggeredGridLayoutManager's package-private gap check for the app's posted runnable
 * (the layout manager posts the same check itself after scrolling).
 */
public final class GapChecker {
    private GapChecker() {
    }

    /** Fixes gaps between the spans; true when it had to request a new layout. */
    public static boolean check(StaggeredGridLayoutManager layoutManager) {
        return layoutManager.checkForGaps();
    }
}
