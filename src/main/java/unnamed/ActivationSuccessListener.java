package unnamed;

import android.util.Log;

/**
 * Hears that the remote config was fetched and activated. Kind 1: the start screen's fetch of
 * {@code manager}'s config; the outcome (whether new values came in) is logged.
 */
public final class ActivationSuccessListener implements OnSuccessCallback {
    public final int kind;
    public final RemoteConfigManager manager;

    public ActivationSuccessListener(int kind, RemoteConfigManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void onResult(Object activated) {
        Log.d("RemoteConfig", "config activated, new values: " + activated);
    }
}
