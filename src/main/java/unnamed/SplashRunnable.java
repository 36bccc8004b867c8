package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;

import java.util.Locale;

/**
 * The two delayed splash steps queued by BabyGamesSplashActivity.scheduleSplashDelays.
 * Step 1 (2000 ms) picks the first-run language from the device (ar, en or es, else the splash's
 * default) and pulses the logo; step 2 (3000 ms) hands over: a first run goes through
 * applyLanguageAndStart, which writes the first rows and opens Start_Screen, a later run opens
 * Start_Screen directly. Nothing happens once the splash is finishing.
 */
public final class SplashRunnable implements Runnable {
    public final BabyGamesSplashActivity activity;
    public final int step;

    public SplashRunnable(BabyGamesSplashActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (step == 1) {
            String device = Locale.getDefault().getLanguage();
            if (device.equals("ar") || device.equals("en") || device.equals("es")) {
                activity.languageCode = device;
            }
            View logo = activity.findViewById(R.id.splash_logo);
            if (logo != null) {
                logo.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in_start_game));
            }
            return;
        }
        if (AppContainer.isInitialized(activity)) {
            activity.startActivity(new Intent(activity, Start_Screen.class));
            activity.finish();
        } else {
            BabyGamesSplashActivity.applyLanguageAndStart(activity, activity.languageCode);
        }
    }
}
