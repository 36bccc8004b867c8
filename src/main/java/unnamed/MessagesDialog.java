package unnamed;

import android.content.Context;

/**
 * The rating prompt that asks with a message: it behaves as {@link FaceDialog} (OK opens the
 * app's store page, both buttons mark the prompt as handled, closing tells the wrapper).
 */
public final class MessagesDialog extends FaceDialog {
    public MessagesDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
