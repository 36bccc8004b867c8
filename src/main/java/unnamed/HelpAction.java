package unnamed;

import android.content.Context;

/**
 * Main menu guidance on later launches (MainActivity_plus.startUnlockTimer): after the list was put
 * at its last item, ActivityRunnable step 2 sets {@code a} to 0 and this scroll runs back to the
 * first item. kind 0 is the main menu; owner is the screen that shows it.
 */
public final class HelpAction extends PendingAction {
    public final int kind;
    public final Object owner;

    public HelpAction(int kind, Context context, Object owner) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }
}
