package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * What a {@link DialogBuilder} puts into its dialog: title, content view and the two buttons'
 * texts and listeners. Fields left null are left out.
 */
public final class DialogParams {
    public CharSequence title;
    public View view;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
}
