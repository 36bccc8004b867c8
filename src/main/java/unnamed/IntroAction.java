package unnamed;

import android.content.Context;

/**
 * Main menu guidance on the very first launch: the list starts at its first item and, a second
 * later (ActivityRunnable 4, TaskRunnable 18), this scroll runs to the last one. kind 1 is the
 * main menu.
 */
public final class IntroAction extends PendingAction {
    public final int kind;

    public IntroAction(Context context, int kind) {
        super(context);
        this.kind = kind;
    }
}
