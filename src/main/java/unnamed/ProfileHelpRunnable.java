package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Setting.Settings;

/**
 * First-visit hints on the Settings profile list, posted so that they run after the list is laid
 * out. The first time, the last row (add a profile) pulses; on a later visit, the first time, the
 * first profile pulses to show that a tap edits it. Each hint is shown once: its flag is stored in
 * the preferences under "Settings_is_help_show" and "Settings_is_help_show_edit_profile".
 */
public final class ProfileHelpRunnable implements Runnable {
    public final Settings settings;
    public final int editHelpShown;
    public final int addHelpShown;
    public final int kind;

    public ProfileHelpRunnable(Settings settings, int editHelpShown, int addHelpShown, int kind) {
        this.settings = settings;
        this.editHelpShown = editHelpShown;
        this.addHelpShown = addHelpShown;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (settings.isFinishing() || settings.profiles == null) {
            return;
        }
        RecyclerView list = settings.profileRecycler;
        String prefix = settings.getClass().getSimpleName();
        Analytics.getInstance(settings);
        if (addHelpShown == 0) {
            Analytics.putInt(1, prefix + "_is_help_show");
            pulse(list, settings.profiles.size() - 1);
        } else if (editHelpShown == 0 && settings.profiles.size() > 1) {
            Analytics.putInt(1, prefix + "_is_help_show_edit_profile");
            pulse(list, 0);
        }
    }

    private static void pulse(RecyclerView list, int position) {
        if (list == null || position < 0) {
            return;
        }
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row != null) {
            View view = row.itemView;
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.scale_anmite));
        }
    }
}
