package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.prisavan.learnarabic.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * The chosen language (ar, en or es) and the child's age, both kept in the app's preferences
 * ("all": "lang", "display_language", "age"), and what follows from them: the locale of a
 * Context's configuration, the voice recordings for directions and feedback, the layout direction.
 * Also the loop guard that bounds the games' "pick again until different" loops, and a few device
 * checks. Several names stand for one helper; each says which.
 */
public final class LocaleUtils {
    private static final String TAG = "LocaleUtils";
    /** The app's preferences file. */
    public static final String PREFS = "all";
    public static final String KEY_LANGUAGE = "lang";
    public static final String KEY_DISPLAY_LANGUAGE = "display_language";
    public static final String KEY_AGE = "age";
    /** The language used until one is chosen. */
    public static final String DEFAULT_LANGUAGE = "ar";

    /** Passes of the current guarded loop; callers set it to 0 before the loop. */
    public static int loopCounter;
    /** A guarded loop gives up after this many passes. */
    public static final int LOOP_LIMIT = 10000;

    private static final int[] WRONG_SOUNDS = {R.raw.error_003, R.raw.incorrect_place1, R.raw.wrorn_plus1};

    private LocaleUtils() {
    }

    // ---- the loop guard ----

    /**
     * Counts one pass of the guarded loop and answers whether it has run {@link #LOOP_LIMIT}
     * times since {@link #loopCounter} was set to 0, so that a loop waiting for a random pick
     * that never comes still ends.
     */
    public static boolean loopLimitReached() {
        return ++loopCounter > LOOP_LIMIT;
    }

    // ---- language ----

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The device's language code, such as "ar" or "en". */
    public static String getDefaultLanguage(Context context) {
        // The system's configuration, not the context's: the games put the learning language
        // into their own.
        Locale locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        return locale != null ? locale.getLanguage() : Locale.getDefault().getLanguage();
    }

    /**
     * The language the child learns in: the one set in {@link AppConstants#language} this run,
     * else the stored one, else {@link #DEFAULT_LANGUAGE}.
     */
    public static String getLanguage(Context context) {
        if (AppConstants.language != null) {
            return AppConstants.language;
        }
        String stored = context != null ? prefs(context).getString(KEY_LANGUAGE, null) : null;
        AppConstants.language = stored != null ? stored : DEFAULT_LANGUAGE;
        return AppConstants.language;
    }

    /** 0 for Arabic, 1 for English, 2 for Spanish: the column of the language in the tables. */
    public static int getLanguageIndex(Context context) {
        String language = getLanguage(context);
        if (language.equals("en")) {
            return 1;
        }
        if (language.equals("es")) {
            return 2;
        }
        return 0;
    }

    /**
     * The language of the app's own texts (the settings' "display language"): the stored choice,
     * or the device's language while it is "default".
     */
    public static String getDisplayLanguage(Context context) {
        String display = AppConstants.displayLanguage;
        if (display == null || display.equals("default")) {
            display = context != null ? prefs(context).getString(KEY_DISPLAY_LANGUAGE, "default") : "default";
        }
        if (display.equals("default")) {
            return getDefaultLanguage(context);
        }
        return display;
    }

    /** The font scale of the device in percent (100 is normal). */
    public static int getFontSize(Context context) {
        return Math.round(context.getResources().getConfiguration().fontScale * 100);
    }

    /**
     * The child's age as stored with the profile (0 when not known): the games show pictures in
     * place of words for the youngest.
     */
    public static int getLevel(Context context) {
        if (context != null) {
            AppConstants.age = prefs(context).getInt(KEY_AGE, AppConstants.age);
        }
        return AppConstants.age;
    }

    /**
     * Reads the language and the age again from the preferences and puts the language into the
     * context's configuration: its texts and layout direction follow the chosen language.
     */
    public static void applyLocale(Context context) {
        if (context == null) {
            return;
        }
        String stored = prefs(context).getString(KEY_LANGUAGE, null);
        if (stored != null) {
            AppConstants.language = stored;
        }
        getLevel(context);
        updateResources(context, getLanguage(context));
    }

    /**
     * Applies the language and lays the activity's window out in its direction (right to left
     * for Arabic).
     */
    public static void applyLayoutDirection(Activity activity) {
        if (activity == null) {
            return;
        }
        applyLocale(activity);
        View decor = activity.getWindow().getDecorView();
        decor.setLayoutDirection(getLanguage(activity).equals("ar")
                ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    /** Applies the language and shows the activity full screen, as the games are. */
    public static void setupWindow(Activity activity) {
        if (activity == null) {
            return;
        }
        applyLocale(activity);
        applySystemUiVisibility(activity);
    }

    /** Hides the status and navigation bars of the activity's window until the child swipes. */
    @SuppressWarnings("deprecation")
    public static void applySystemUiVisibility(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Makes the status bar transparent over the game. */
    public static void applyStatusBarColor(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.getWindow().setStatusBarColor(0);
    }

    /** Puts language into the configuration of context's resources. */
    @SuppressWarnings("deprecation")
    public static void updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // ---- recordings ----

    /**
     * The recording of a direction in the chosen language: the raw resource named like res with
     * "_" and the language appended (directions_color_en), when the app has one, else res.
     */
    public static int getLocalizedSound(Context context, int res) {
        if (context == null || res == 0) {
            return res;
        }
        try {
            Resources resources = context.getResources();
            String name = resources.getResourceEntryName(res) + "_" + getLanguage(context);
            int localized = resources.getIdentifier(name, "raw", context.getPackageName());
            return localized != 0 ? localized : res;
        } catch (Resources.NotFoundException e) {
            return res;
        }
    }

    /**
     * The three recordings named prefix_language_1..3 (such as praise_en_2) that the app has;
     * fallback[i] where one is missing.
     */
    private static int[] recordings(Context context, String prefix, int[] fallback) {
        int[] sounds = fallback.clone();
        if (context == null) {
            return sounds;
        }
        String language = getLanguage(context);
        for (int i = 0; i < sounds.length; i++) {
            int id = context.getResources().getIdentifier(prefix + "_" + language + "_" + (i + 1), "raw",
                    context.getPackageName());
            if (id != 0) {
                sounds[i] = id;
            }
        }
        return sounds;
    }

    /**
     * Three words of praise for a right answer, in the chosen language (raw praise_LANG_1..3);
     * a chime where the app has no such recording.
     */
    public static int[] getPraiseSounds(Context context) {
        int chime = R.raw.effect_sound_click_show_ans;
        return recordings(context, "praise", new int[]{chime, chime, chime});
    }

    /**
     * Three answers to a wrong try, in the chosen language (raw wrong_LANG_1..3); the app's
     * "wrong" sounds where it has no such recording.
     */
    public static int[] getWrongSounds(Context context) {
        return recordings(context, "wrong", WRONG_SOUNDS);
    }

    // ---- device ----

    /** The maker of the device, in capitals (such as "HONOR"). */
    public static String getManufacturer() {
        String maker = Build.MANUFACTURER;
        return maker != null ? maker.toUpperCase(Locale.ROOT) : "";
    }

    /** The maker and model of the device, for reports. */
    public static String getDeviceName() {
        String maker = Build.MANUFACTURER != null ? Build.MANUFACTURER : "";
        String model = Build.MODEL != null ? Build.MODEL : "";
        if (model.toLowerCase(Locale.ROOT).startsWith(maker.toLowerCase(Locale.ROOT))) {
            return model;
        }
        return maker + " " + model;
    }

    /** Whether the Play Store is installed, so that rating and buying can be offered. */
    public static boolean isStoreAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    /** Whether the device is online, so that something can be fetched. */
    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null || manager.getActiveNetwork() == null) {
                return false;
            }
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } catch (RuntimeException e) {
            return false;
        }
    }

    // ---- pictures the child made ----

    /**
     * Writes bitmap as a PNG named name into folder under the app's files and gives its path;
     * null when it cannot be written.
     */
    public static String saveBitmap(Bitmap bitmap, String folder, String name, Context context) {
        File dir = new File(context.getFilesDir(), folder);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.w(TAG, "cannot save " + file, e);
            return null;
        }
    }

    /** Deletes the file at path, if there is one. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /** Offers bitmap to other apps (share sheet) from activity. */
    @SuppressWarnings("deprecation")
    public static void shareBitmap(Activity activity, Bitmap bitmap, Object owner) {
        if (activity == null || bitmap == null) {
            return;
        }
        try {
            String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                    activity.getString(R.string.app_name), null);
            if (url == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot share picture", e);
        }
    }

    /**
     * The value of a future that is known to be done, waiting through interrupts; a failure comes
     * out as the ExecutionException that holds its cause.
     */
    public static <V> V getDone(java.util.concurrent.Future<V> future) throws java.util.concurrent.ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Wraps an item into the node that the pending-items deque keeps. */
    public static NodeWrapper wrap(ItemWrapper item) {
        return new NodeWrapper(item);
    }
}
