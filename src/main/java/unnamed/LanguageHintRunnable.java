package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.prisavan.learnarabic.R;

/**
 * One-time hint in the profile dialog that the learning language can be changed there (kind 0):
 * the three language choices of the ProfileEditDialog given as target pulse once. Posted on the
 * dialog's layout so that it runs after the first layout pass; without a dialog it does nothing.
 */
public final class LanguageHintRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LanguageHintRunnable(int kind) {
        this(kind, null);
    }

    public LanguageHintRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 0 || !(target instanceof ProfileEditDialog)) {
            return;
        }
        ProfileEditDialog dialog = (ProfileEditDialog) target;
        if (!dialog.isShowing()) {
            return;
        }
        pulse(dialog.linearFlagAr);
        pulse(dialog.linearFlagEn);
        pulse(dialog.linearFlagEs);
    }

    private static void pulse(View view) {
        if (view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_anmite));
        }
    }
}
