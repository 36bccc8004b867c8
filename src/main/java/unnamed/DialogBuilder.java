/*
 * Callers fill params first, then call create(). Each non-null field is copied onto a fresh
 * AlertDialog.Builder, and a button appears only when its text is set, even if its listener is
 * present.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds a plain alert dialog from the {@link DialogParams} in {@link #params}, through AndroidX's
 * {@link AlertDialog.Builder}.
 */
public final class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns the dialog unshown; with every param null it has no title, content or buttons.
     */
    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (params.title != null) {
            builder.setTitle(params.title);
        }
        if (params.view != null) {
            builder.setView(params.view);
        }
        if (params.negativeText != null) {
            builder.setNegativeButton(params.negativeText, params.negativeListener);
        }
        if (params.positiveText != null) {
            builder.setPositiveButton(params.positiveText, params.positiveListener);
        }
        return builder.create();
    }
}
