/*
 * Builds a snapshot of the device and app once, at construction. Gson then writes the fields under
 * the snake_case keys given by their SerializedName annotations.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Who is asking: the device and app details that go with every backend request (splash config,
 * internal ads, error reports). Sent as a JSON part.
 */
public class AdsRequestBody {
    @SerializedName("package")
    public String packageName;
    @SerializedName("app_version")
    public String appVersion;
    @SerializedName("version_code")
    public long versionCode;
    @SerializedName("language")
    public String language;
    @SerializedName("country")
    public String countryCode;
    @SerializedName("sdk")
    public int sdk;
    @SerializedName("device")
    public String device;

    public AdsRequestBody(Context context) {
        // Falls back to the given context when it has no application context, so every field below
        // is read from the same context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        packageName = app.getPackageName();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = info.versionName;
            versionCode = info.getLongVersionCode();
        } catch (Exception e) {
            appVersion = null;
        }
        // Uses only the first locale of the configuration's list, so a first locale of en-US gives
        // language "en" and country "US".
        Locale locale = app.getResources().getConfiguration().getLocales().get(0);
        language = locale.getLanguage();
        countryCode = locale.getCountry();
        sdk = Build.VERSION.SDK_INT;
        device = Build.MANUFACTURER + " " + Build.MODEL;
    }
}
