package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/** Turns a component of this app (named by class name) on or off in the package manager. */
public final class ComponentToggler {
    private ComponentToggler() {
    }

    public static void setComponentEnabled(Context context, String className, boolean enabled) {
        try {
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, className),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            androidx.work.Logger.get().error("PackageManagerHelper", className + " could not be " + (enabled ? "enabled" : "disabled"), e);
        }
    }
}
