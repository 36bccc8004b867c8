/*
 * Finds the name of the running process and compares it with the application's default process
 * name.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessUtils {
    public static final String TAG = Logger.tagWithPrefix("ProcessUtils");

    /**
     * Tries three sources in order: Application.getProcessName on API 28 and above, then
     * ActivityThread.currentProcessName by reflection, then the ActivityManager process list
     * matched against this pid. Returns null when none of them yields a name.
     */
    private static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            Method method = Class.forName("android.app.ActivityThread", false, ProcessUtils.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
            method.setAccessible(true);
            Object result = method.invoke(null, new Object[0]);
            // A non-String result, including null, falls through to the ActivityManager lookup.
            if (result instanceof String) {
                return (String) result;
            }
        } catch (Throwable th) {
            Logger.get().debug(TAG, "Unable to check ActivityThread for processName", new Throwable[]{th});
        }
        int myPid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        if (activityManager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.pid == myPid) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context, ProcessConfig processConfig) {
        String processName = getProcessName(context);
        processConfig.getClass();
        if (!TextUtils.isEmpty(null)) {
            return TextUtils.equals(processName, null);
        }
        // True only when the found name equals the application's declared process name; a null
        // name gives false unless that name is also null.
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}
