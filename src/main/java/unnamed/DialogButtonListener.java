package unnamed;

import android.view.View;

import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;

/**
 * Buttons of the start screen's exit prompt (BackPressHandler action 20): kind 0 confirms and
 * closes the app, kind 1 closes the prompt and stays.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Start_Screen activity;
    public final int kind;

    public DialogButtonListener(Start_Screen activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.playSound(view, R.raw.click_effect);
        AdDialogHelper dialog = activity.adDialogHelper;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (kind == 0) {
            activity.finish();
        }
    }
}
