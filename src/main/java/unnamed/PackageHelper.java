package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Looks up installed packages through a context's package manager. */
public final class PackageHelper {
    private final Context context;

    private PackageHelper(Context context) {
        this.context = context;
    }

    public static PackageHelper from(Context context) {
        return new PackageHelper(context);
    }

    /** The application info of packageName, read with the given PackageManager flags. */
    public ApplicationInfo getApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }
}
