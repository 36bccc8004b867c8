package unnamed;

import android.view.View;

/** Hides the status and navigation bars again whenever they come back. */
public final class SystemUiRestorer implements View.OnSystemUiVisibilityChangeListener {
    /** Full screen with the navigation hidden, as the screens set it. */
    public static final int HIDDEN_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
    public final View decorView;

    public SystemUiRestorer(View decorView) {
        this.decorView = decorView;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            decorView.setSystemUiVisibility(HIDDEN_FLAGS);
        }
    }
}
