package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Hears the sound that answers a wrong choice (kind 9: How_Many_Ducks): when it has played, the
 * chosen view loses its "wrong" mark.
 */
public final class ChoiceCallback implements ClickReceiver {
    public final int kind;
    public final Activity activity;
    public final View view;
    public final boolean flag;

    public ChoiceCallback(int kind, Activity activity, View view, boolean flag) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public void onStatus(int status) {
        if (status != DONE || activity.isFinishing()) {
            return;
        }
        view.setSelected(false);
    }
}
