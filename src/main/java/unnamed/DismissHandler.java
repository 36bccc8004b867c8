package unnamed;

import android.content.DialogInterface;

import com.prisavan.learnarabic.Start_Screen.Start_Screen;

/**
 * Dismiss listener for the start screen's dialogs: kind 0 is the exit prompt, kind 1 the
 * OptionsDialog. Both paused the background music when they opened; it plays again unless the
 * screen is leaving (finishing, or another screen was opened from the dialog).
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Start_Screen activity;

    public DismissHandler(int kind, Start_Screen activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (kind == 1 && activity.hasPendingAction) {
            return;
        }
        AdInterstitialHelper.resume();
    }
}
