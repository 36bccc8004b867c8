package unnamed;

import android.view.View;

import com.prisavan.learnarabic.Setting.Settings;

/**
 * The save button of the profile edit dialog opened from row {@code position} of the Settings
 * profile list: stores the name, age and learning language through the dialog, then redraws the
 * row and closes the dialog. An empty name leaves the dialog open with its error shown.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final int position;
    public final Object profile;
    public final Settings settings;

    public ProfileClickListener(int position, Object profile, Settings settings) {
        this.position = position;
        this.profile = profile;
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        ProfileEditDialog dialog = settings.dialog;
        if (dialog == null) {
            return;
        }
        String name = dialog.editTextName.getText().toString().trim();
        dialog.saveProfile();
        if (name.isEmpty()) {
            return;
        }
        if (settings.profileAdapter != null) {
            settings.profileAdapter.notifyItemChanged(position);
        }
        dialog.dismiss();
    }
}
