package unnamed;

/** Counts how often the start screen's exit prompt was shown in this run of the app. */
public final class ExitPromptTracker {
    public static int shownCount;
    public static long lastShownAt;

    private ExitPromptTracker() {
    }

    public static void onShown() {
        shownCount++;
        lastShownAt = System.currentTimeMillis();
    }
}
