package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.prisavan.learnarabic.Billing.Subscribe;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Setting.Settings;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;

/**
 * Clicks in the start screen's OptionsDialog. Action 2 closes it; actions 3, 4 and 5 are the first,
 * second and third answer. The right answer closes the dialog and carries out the button that
 * opened it (Start_Screen.pendingAction: -1 settings, 1 no ads, 2 share, 3 rate); a wrong one
 * shakes the answer and asks a new question.
 */
public final class ClickRouter implements View.OnClickListener {
    public final Start_Screen activity;
    public final int action;

    public ClickRouter(Start_Screen activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        OptionsDialog dialog = activity.optionsDialog;
        SoundPlayer.playSound(view, R.raw.click_effect);
        if (action == 2) {
            dialog.dismiss();
            return;
        }
        if (!dialog.isCorrect(action - 3)) {
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.vibration));
            dialog.refresh();
            return;
        }
        dialog.dismiss();
        switch (activity.pendingAction) {
            case -1:
                activity.openActivity(Settings.class);
                break;
            case 1:
                activity.openActivity(Subscribe.class);
                break;
            case 2:
                activity.hasPendingAction = true;
                Start_Screen.shareApp(activity);
                break;
            case 3:
                Start_Screen.showReviewOrAd(activity);
                break;
            default:
                break;
        }
    }
}
