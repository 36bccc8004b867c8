package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Buttons of the drawing screen's dialog that explains the storage permission: kind 0 ("not now")
 * closes it, kind 1 ("continue") closes it and asks for the permission.
 */
public class PermissionDialogClick implements View.OnClickListener {
    public final DrawingFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public PermissionDialogClick(DrawingFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SoundPlayer.playSound(view, com.prisavan.learnarabic.R.raw.click_effect);
        dialog.dismiss();
        if (kind == 1 && fragment.isAdded()) {
            fragment.requestStoragePermission();
        }
    }
}
