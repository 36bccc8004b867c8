package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * The rating prompt that asks with a message: the {@link FaceDialog} with, as its question, the
 * message that the review config stored ("f_r_m"); without one the faces' own question stays.
 */
public final class MessagesDialog extends FaceDialog {
    public MessagesDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.getInstance(getContext());
        String message = Analytics.preferences.getString("f_r_m", null);
        if (message != null) {
            rateText.setText(message);
        }
    }
}
