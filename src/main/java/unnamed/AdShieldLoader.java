package unnamed;

import android.content.Context;

/**
 * Stand-in for the ads SDK's loader of its native "ad shield" module. The module is not part of
 * this build, so loading always fails and RefreshRunnable step 23 leaves the shield off.
 */
public final class AdShieldLoader {
    private AdShieldLoader() {
    }

    public static Object load(Context context, String name) throws LoadException {
        throw new LoadException("module " + name + " is not available");
    }
}
