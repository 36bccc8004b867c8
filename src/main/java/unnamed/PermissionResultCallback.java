package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.prisavan.learnarabic.MainActivity_plus;

/**
 * Answer to the main menu's POST_NOTIFICATIONS request (kind 9). Granted or not, the guidance
 * then goes on as it does when the permission was already there (MainActivity_plus.startUnlockTimer);
 * the system keeps the answer itself.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final MainActivity_plus activity;

    public PermissionResultCallback(int kind, MainActivity_plus activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.startUnlockTimer();
    }
}
