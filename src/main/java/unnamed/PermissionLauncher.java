/*
 * Holds a launcher for a permission request and starts it by permission name; the answer goes to
 * the callback it was registered with.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

/** Starts a registered permission request (see PermissionContract). */
public class PermissionLauncher {
    public final ActivityResultLauncher<String> launcher;

    public PermissionLauncher(ActivityResultLauncher<String> launcher) {
        this.launcher = launcher;
    }

    /**
     * Options may be null; the launch then uses no activity options.
     */
    public void launch(String permission, ActivityOptionsCompat options) {
        launcher.launch(permission, options);
    }
}
