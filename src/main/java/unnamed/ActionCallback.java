package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The back key of a game screen: it leaves the game for the main menu (stopping its sounds) and
 * is switched off on the way, so that it runs once. The number says which screen it serves.
 * <p>
 * The same class keeps a full-screen window full screen (number 3, made with the window's
 * insets controller): when the system bars come back, it hides them again. Handed to a sound as
 * its listener, it does nothing more when the sound ends.
 */
public class ActionCallback extends BackPressedCallback implements ClickReceiver, OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    /** The back key of screen, which is number kind. */
    public ActionCallback(Activity screen, int kind) {
        super(true);
        this.kind = kind;
        this.target = screen;
    }

    /** Number kind for target: 3 keeps target's window full screen. */
    public ActionCallback(int kind, Object target) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handleOnBackPressed() {
        if (target instanceof com.prisavan.learnarabic.Setting.Create_Profile) {
            // The new-profile screen (number 22) has its own back step.
            ((com.prisavan.learnarabic.Setting.Create_Profile) target).handleBack();
            return;
        }
        setEnabled(false);
        if (target instanceof Activity) {
            Activity screen = (Activity) target;
            SoundManager.getInstance().stop();
            if (!screen.isFinishing()) {
                screen.finish();
            }
        }
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && insets.isVisible(WindowInsetsCompat.Type.systemBars())) {
            WindowInsetsController controller = view.getWindowInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.systemBars());
                controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        }
        return insets;
    }

    @Override
    public void onStatus(int status) {
    }
}
