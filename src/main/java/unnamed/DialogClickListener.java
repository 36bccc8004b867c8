package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The two answers of the drawing page's storage-permission explanation: kind 0 "not now" closes
 * it, kind 1 "continue" closes it and asks for the permission.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final DrawingAlphabetFragment fragment;
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(DrawingAlphabetFragment fragment, Dialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SoundPlayer.playClick(v);
        dialog.dismiss();
        if (kind == 1) {
            fragment.checkStoragePermission();
        }
    }
}
