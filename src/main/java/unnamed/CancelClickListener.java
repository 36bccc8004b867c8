package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button of a dialog opened from {@code source} (kind 1: the issues dialog of the rate
 * stars or the sad face, source the {@link RatingListener} or the {@link FaceDialog}): closes the
 * dialog and nothing else.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object source;

    public CancelClickListener(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
