/*
 * Supplies the fragment's dialog. A preset dialog wins if one is set. Otherwise an empty
 * AlertDialog is built once from the fragment's context, cached and returned on later calls.
 * Cancel events go to the optional listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class CancelableDialogFragment extends DialogFragmentBase {
    public AlertDialog alertDialog;
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;

    @Override
    public final Dialog onCreateDialog() {
        Dialog dialog = this.dialog;
        if(dialog == null) {
            // showsDialog is cleared only on this fallback path, including when the cached
            // AlertDialog is reused.
            this.showsDialog = false;
            if(this.alertDialog == null) {
                Context context = getContext();
                StateHolder2.checkNotNull(context);
                this.alertDialog = (new AlertDialog.Builder(context)).create();
            }
            return this.alertDialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        // With no listener set, a cancel is silently ignored.
        if(cancelListener != null) {
            cancelListener.onCancel(dialog);
        }

    }
}
