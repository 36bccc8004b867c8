package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * One of the five age boxes of the profile edit dialog ({@code index} 0 to 4, ages 1 to 5): the
 * boxes act as one choice. Checking one clears the others and makes its age the dialog's pending
 * age; clearing the last checked box makes the pending age "0" (none). saveProfile stores it.
 */
public final class AgeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ProfileEditDialog dialog;
    public final int index;

    public AgeCheckListener(ProfileEditDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CheckBox[] boxes = {dialog.checkAge1, dialog.checkAge2, dialog.checkAge3, dialog.checkAge4, dialog.checkAge5};
        if (isChecked) {
            dialog.profileAge = String.valueOf(index + 1);
            for (int i = 0; i < boxes.length; i++) {
                if (i != index && boxes[i] != null && boxes[i].isChecked()) {
                    boxes[i].setChecked(false);
                }
            }
            return;
        }
        for (CheckBox box : boxes) {
            if (box != null && box.isChecked()) {
                return;
            }
        }
        dialog.profileAge = "0";
    }
}
