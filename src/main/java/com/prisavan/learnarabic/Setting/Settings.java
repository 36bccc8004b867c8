/*
 * Shows the settings screen and keeps the app's global settings in sync with it. onCreate sizes
 * the panel to the display and reads the stored display language, number format, background-music
 * flag and tap-sound flag, then highlights the matching option of each with btn_blue_back, leaving
 * the others on back_ground_settings_med. It then loads the current profile and the profile list
 * from the database into a one-row horizontal RecyclerView that ends with an empty placeholder
 * entry. Each click handler writes its choice to the preference store reached through Analytics
 * and to a static field (AppConstants, SoundPlayer, AdInterstitialHelper), so other screens see
 * the change without reloading. Copying the APK runs only after the storage permission is granted,
 * either at once or from onRequestPermissionsResult. finishRequested ties onClick, onRestart and
 * onStop together so that background music is paused on leaving the screen, except when it is
 * closed with its own finish button.
 */
package com.prisavan.learnarabic.Setting;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.ActivityDatabase;
import unnamed.ActivityLauncher;
import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.Analytics;
import unnamed.BackPressHandler;
import unnamed.SoundPlayer;
import unnamed.ProfileDao;
import unnamed.DrawingAdapter;
import unnamed.ErrorLogger2;
import unnamed.GridSpacingDecoration;
import unnamed.ImageRequestBuilder2;
import unnamed.LanguageUpdater;
import unnamed.LocaleHelper;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.MultiTypeCallback;
import unnamed.ProfileClickListener;
import unnamed.ProfileEditDialog;
import unnamed.ProfileHelpRunnable;
import unnamed.ResultContract;
import unnamed.ScanCompletedListener;
import unnamed.SqlQuery;
import unnamed.TintModeUtils;
import unnamed.UserProfile;
import unnamed.VolumeChangeListener;

/**
 * Activity for the settings screen; number format, tap sound and the finish and privacy views
 * reach onClick, while the language and background-sound rows have their own public methods that
 * take a View.
 */
public class Settings extends LocalizedActivity implements   View.OnClickListener{
    public LinearLayout privacyPolicyLayout,soundOnButton,soundOffButton,soundOffLayout,soundOnLayout;
    public LinearLayout arabicLangLayout,englishLangLayout,spanishLangLayout;
    public ImageView finishButton;
    public TextView arabicNumberView,englishNumberView;
    public ProfileEditDialog dialog;
    public UserProfile currentProfile;
    /**
     * Set to true by the finish button just before finish() so onStop does not pause music;
     * onRestart clears it again.
     */
    public boolean finishRequested;
    /**
     * Raw list of UserProfile objects from the DAO plus one trailing placeholder with state 2;
     * showProfileDialog relies on the placeholder being the last element.
     */
    public ArrayList profiles;
    public RecyclerView profileRecycler;
    public DrawingAdapter profileAdapter;
    public SeekBar volumeSeekBar;
    /**
     * Target of the APK copy; stays null until copyApkToDownloads finds the package and starts
     * writing.
     */
    public File apkFile = null;
    /**
     * Zero used as a loop start, a write offset, the read-loop bound and the vertical spacing of
     * the profile decoration.
     */
    public static final int NO_SELECTION = 0;
    /**
     * Registered in a field initializer so the registration happens during construction, before
     * the activity reaches STARTED, which registerForActivityResult requires; results are passed
     * to insertProfile on the MultiTypeCallback.
     */
    public final ActivityLauncher activityLauncher = new ActivityLauncher(registerForActivityResult(
            new ResultContract(2),
            new MultiTypeCallback(28, this)::insertProfile));

    /**
     * Opens the single profile dialog for one item and marks that item as selected in the list.
     * The window is sized from the display, e.g. 1920x1080 gives 1920/1.3 = 1476 by 1080/1.1 = 981
     * after truncation.
     */
    public static void showProfileDialog(int profileViewId, UserProfile item, Settings settings) {

        Display display = settings.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) (size.x / 1.3);
        int height = (int) (size.y / 1.1);
        // The first call creates the dialog and shows it before binding. Later calls rebind and
        // reshow the same instance, so the dialog keeps its state between profiles.
        if (settings.dialog == null) {
            settings.dialog = new ProfileEditDialog(settings,R.style.delog);
            settings.dialog.getWindow().setLayout(width, height);
            settings.dialog.show();
            settings.dialog.bindUser(item);
        } else {
            settings.dialog.bindUser(item);
            settings.dialog.show();
        }
        // The layout is set again after show() so the size also applies to a reused dialog.
        settings.dialog.getWindow().setLayout(width, height);

        // The OK listener captures this position and item, so it is replaced on each call rather
        // than reused.
        settings.dialog.buttonDialogOK.setOnClickListener(new ProfileClickListener(profileViewId, item,settings));
        settings.dialog.saveProfile();
        // Resets the selection flags: the last entry (the placeholder) gets 2, the entry at
        // profileViewId gets 1, all others 0; e.g. four entries with profileViewId 1 give 0, 1, 0,
        // 2.
        for (int i = NO_SELECTION; i < settings.profiles.size(); i++) {

            if (i != (settings.profiles.size() - 1)) {

                if (i == profileViewId) {
                    ((UserProfile) settings.profiles.get(i)).state = 01;

                } else {
                    ((UserProfile) settings.profiles.get(i)).state = 0;
                }
            } else {
                ((UserProfile) settings.profiles.get(i)).state = 2;
            }
        }
        // The passed item is marked selected even if it is not the entry at profileViewId.
        item.state = 1;

        // Every state may have changed, so the whole adapter is refreshed rather than one item.
        settings.profileAdapter.notifyDataSetChanged();


    }
    /**
     * Finds launcher activities through a MAIN/LAUNCHER query, and for each one whose package
     * equals packageName copies that package's installed APK (publicSourceDir) to
     * Downloads/<app_name>/<app_name>.apk. A package with no launcher activity is never found, and
     * several matching activities repeat the copy.
     */
    public final void copyApkToDownloads(String packageName) {

        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> pkgAppsList = pm.queryIntentActivities( mainIntent, 0);
        for (ResolveInfo info : pkgAppsList) {

            // Aplication package name
            String pkgName = info.activityInfo.packageName;

            // Check for our application, based on the package name only
            if (pkgName.equals(packageName)){

                // location of the .apk file
                File oldFile = new File (info.activityInfo.applicationInfo.publicSourceDir);

                try {
                    // The app-named folder under the public Downloads directory is created before
                    // the file inside it is opened.
                    File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name));

                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }

                    apkFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + getString(R.string.app_name) + "/" + getString(R.string.app_name) +".apk");

                    // try-with-resources closes both streams even when a read or write throws.
                    try (InputStream in = new FileInputStream(oldFile);
                         OutputStream out = new FileOutputStream(apkFile)) {

                    // Copies in 4096-byte chunks until read returns -1; e.g. a 10000-byte APK is
                    // written as 4096, 4096 and 1808 bytes.
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = in.read(buf)) > NO_SELECTION) {
                        out.write(buf, NO_SELECTION, len);

                    }
                    }
                    // Asks the media scanner to index the new file so other apps and file browsers
                    // can see it; ScanCompletedListener receives the callback.
                    MediaScannerConnection.scanFile(
                            this,
                            new String[]{apkFile.toString()},
                            null,
                            new ScanCompletedListener(this)
                    );
                } catch (IOException e) {
                    e.fillInStackTrace();
                }
            }
        }
    }


    /**
     * Dispatches on the clicked view's id. Each setting branch stores the value, updates the
     * static copy used elsewhere, and swaps the two highlight drawables.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == arabicNumberView.getId()) {
            Analytics analytics = Analytics.getInstance(this);
            // getClass() on the instance does nothing with its result; it only throws if
            // getInstance returned null. The same pattern appears before every preference access
            // below.
            analytics.getClass();
            Analytics.putString("lang_number_format","ar");
            arabicNumberView.setBackgroundResource(R.drawable.btn_blue_back);
            englishNumberView.setBackgroundResource(R.drawable.back_ground_settings_med);
            // Both the preference and AppConstants.numberFormat are updated, so the new format
            // takes effect without restarting.
            AppConstants.numberFormat = "ar";
        } else if (v.getId() == englishNumberView.getId()) {

            Analytics analytics = Analytics.getInstance(this);
            analytics.getClass();
            Analytics.putString("lang_number_format","en");
            AppConstants.numberFormat = "en";
            arabicNumberView.setBackgroundResource(R.drawable.back_ground_settings_med);
            englishNumberView.setBackgroundResource(R.drawable.btn_blue_back);

        } else if (v.getId() == finishButton.getId()) {
            // Must be set before finish() because finish leads to onStop, which reads this flag.
            finishRequested = true;
            finish();

        } else if (v.getId() == soundOnButton.getId()) {
            Analytics analytics = Analytics.getInstance(this);
            analytics.getClass();
            // The tap-sound setting is stored and copied into SoundPlayer.tapSoundEnabled so it takes
            // effect at once.
            Analytics.putBoolean("tap_sound",true);
            SoundPlayer.tapSoundEnabled = true;
            soundOnButton.setBackgroundResource(R.drawable.btn_blue_back);
            soundOffButton.setBackgroundResource(R.drawable.back_ground_settings_med);

        } else if (v.getId() == soundOffButton.getId()) {
            // Mirrors the tap-sound-on branch with the values and highlights reversed.
            Analytics analytics = Analytics.getInstance(this);
            analytics.getClass();
            Analytics.putBoolean("tap_sound",false);
            SoundPlayer.tapSoundEnabled = false;
            soundOffButton.setBackgroundResource(R.drawable.btn_blue_back);
            soundOnButton.setBackgroundResource(R.drawable.back_ground_settings_med);
        }else if (v.getId() == privacyPolicyLayout.getId()) {

            // The privacy row is also reached through this dispatcher, since onCreate registers it
            // with this listener.
            open_privacy_policy(v);
        }
    }
    /**
     * Builds the screen in a fixed order: initialization check, view binding, reading the current
     * profile, restoring highlights, registering the back handler, and finally filling the profile
     * list.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);
        // Without an initialized AppContainer the database and settings below cannot be used, so
        // control goes to the splash screen, and the return skips all setup.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;

        }


        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The panel is the display minus a quarter of its width and a sixth of its height; e.g.
        // 1920x1080 gives 1440 by 900.
        int width = size.x / 4;
        int height = size.y / 6;

        privacyPolicyLayout = (LinearLayout) findViewById(R.id.open_privacy_policy);
        ConstraintLayout setting_layout = (ConstraintLayout) findViewById(R.id.setting_layout);
        ViewGroup.LayoutParams params = setting_layout.getLayoutParams();
        params.height = size.y - height;
        params.width = size.x - width;
        setting_layout.setLayoutParams(params);

        profileRecycler = (RecyclerView) findViewById(R.id.recyclerView_profile);

        volumeSeekBar = (SeekBar) findViewById(R.id.seekbar_volume);

        arabicNumberView = (TextView) findViewById(R.id.activity_setting_number_format_ar);

        englishNumberView = (TextView) findViewById(R.id.activity_setting_number_format_en);

        soundOnButton = (LinearLayout) findViewById(R.id.setting_liner_sound_control_button_on);

        soundOffButton = (LinearLayout) findViewById(R.id.setting_liner_sound_control_button_off);
        soundOffButton.setOnClickListener(this);
        soundOnButton.setOnClickListener(this);
        finishButton = (ImageView) findViewById(R.id.settings_finsh);
        finishButton.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        soundOffLayout = (LinearLayout) findViewById(R.id.setting_liner_sound_control_off);
        soundOnLayout = (LinearLayout) findViewById(R.id.setting_liner_sound_control_on);
        arabicLangLayout = (LinearLayout) findViewById(R.id.setting_liner_display_lang_ar);
        englishLangLayout = (LinearLayout) findViewById(R.id.setting_liner_display_lang_en);
        spanishLangLayout = (LinearLayout) findViewById(R.id.setting_liner_display_lang_es);
        AdInterstitialHelper.resume();

        Analytics analytics = Analytics.getInstance(this);
        analytics.getClass();
        // "default" is returned when no display language has been stored yet.
        String displayLang = Analytics.preferencesStore.getString("display_language","default");
        arabicNumberView.setOnClickListener(this);
        englishNumberView.setOnClickListener(this);

        ProfileDao profileDao = AppContainer.getDatabase(this).getProfileDao();
        profileDao.getClass();
        // Joins profile with profile_using_app to find the profile currently in use; only the
        // first row is read.
        SqlQuery selectAllQuery = SqlQuery.selectAllQuery(0, "select \n" +
                "id_profile,\n" +
                "nick_name,\n" +
                "id_character_profile\n"
                + "from profile \n"
                + "inner join profile_using_app on profile.id_profile" +
                "=profile_using_app"
                + ".id_profile_profile_using_app");
        ActivityDatabase database = (ActivityDatabase) profileDao.database;
        // assertCanQuery is called before query, as the DAO requires.
        database.assertCanQuery();
        Cursor cursor = database.query(selectAllQuery);
        UserProfile userProfile;
        try {
            // With no matching row currentProfile becomes null.
            if (cursor.moveToFirst()) {
                userProfile = new UserProfile();
                userProfile.withId(cursor.getInt(0));
                userProfile.setNickname(cursor.getString(1));
                userProfile.setCharacterId(cursor.getInt(2));
            } else {
                userProfile = null;
            }
        } finally {
            cursor.close();
            selectAllQuery.release();
        }
        currentProfile = userProfile;

        // An unset language leaves all three language rows unhighlighted.
        if (displayLang == null || displayLang.equals("default")) {
            englishLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
            spanishLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
            arabicLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);

        } else {
            // A stored value other than en, ar or es falls to default and leaves the layout's own
            // backgrounds.
            switch (displayLang) {
                case "en":
                    arabicLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
                    spanishLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
                    englishLangLayout.setBackgroundResource(R.drawable.btn_blue_back);
                    break;
                case "ar":
                    englishLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
                    spanishLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
                    arabicLangLayout.setBackgroundResource(R.drawable.btn_blue_back);
                    break;
                case "es":
                    arabicLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
                    englishLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
                    spanishLangLayout.setBackgroundResource(R.drawable.btn_blue_back);
                    break;
                default:
                    break;

            }

        }


        // The seek bar starts at the stored volume, and VolumeChangeListener handles later
        // changes.
        volumeSeekBar.setProgress(AdInterstitialHelper.getVolume(this));
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeChangeListener());
        String sysLanguage = LocaleUtils.getLanguage(this);
        // The panel is mirrored right-to-left only when the locale language is Arabic.
        if (sysLanguage.equals("ar")) {
            setting_layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            setting_layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        Analytics analytics2 = Analytics.getInstance(this);
        analytics2.getClass();
        // "non" marks a format that was never chosen; in that case Arabic is stored as the default
        // and highlighted.
        AppConstants.numberFormat = Analytics.preferencesStore.getString("lang_number_format","non");
       if (AppConstants.numberFormat.equals("non")){
           Analytics analytics4 = Analytics.getInstance(this);
           analytics4.getClass();
           Analytics.putString("lang_number_format","ar");
           arabicNumberView.setBackgroundResource(R.drawable.btn_blue_back);
           englishNumberView.setBackgroundResource(R.drawable.back_ground_settings_med);
       }else {
           // Once a format is stored, the highlight follows the stored value.
           boolean flag =
                   AppConstants.numberFormat.equals(
                   "ar")
                   ? true
                   : false;
           if (flag) {
               arabicNumberView.setBackgroundResource(R.drawable.btn_blue_back);
               englishNumberView.setBackgroundResource(R.drawable.back_ground_settings_med);
           } else {
               arabicNumberView.setBackgroundResource(R.drawable.back_ground_settings_med);
               englishNumberView.setBackgroundResource(R.drawable.btn_blue_back);
           }
       }

        // Background music uses the sound-control layouts, while tap sound below uses the
        // sound-control buttons; the two pairs are separate settings.
        if (AdInterstitialHelper.soundEnabled) {
            soundOnLayout.setBackgroundResource(R.drawable.btn_blue_back);
            soundOffLayout.setBackgroundResource(R.drawable.back_ground_settings_med);

        } else {
            soundOffLayout.setBackgroundResource(R.drawable.btn_blue_back);
            soundOnLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        }
        if (SoundPlayer.tapSoundEnabled) {
            soundOnButton.setBackgroundResource(R.drawable.btn_blue_back);
            soundOffButton.setBackgroundResource(R.drawable.back_ground_settings_med);
        } else {
            soundOffButton.setBackgroundResource(R.drawable.btn_blue_back);
            soundOnButton.setBackgroundResource(R.drawable.back_ground_settings_med);
        }
        // addCallback with this activity as LifecycleOwner enables the handler only while the
        // activity is at least STARTED and removes it on destroy.
        pendingTask = new BackPressHandler(this,15);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);


        // Empties any earlier list so old entries are not shown alongside new ones.
        if (profiles != null){
            profiles.clear();
            profileAdapter.notifyDataSetChanged();
        }

        // A visible recycler means the list is already built, so setup stops here and the help
        // runnable is not posted again.
        if (profileRecycler.getVisibility() ==View.VISIBLE){
            return;
        }
        profileRecycler.setVisibility(View.VISIBLE);
        profiles = AppContainer.getDatabase(this).getProfileDao().getAllProfiles();
        UserProfile dumbUserProfile = new UserProfile();
        dumbUserProfile.setNickname("");
        dumbUserProfile.state = 2;
        for (int i=0;i<profiles.size();i++){

            // A first profile named "default" is shown under the localized bebek_kids string
            // instead.
            if (i==0&& ((UserProfile)profiles.get(i)).getNickname().equals("default")){
                ((UserProfile)profiles.get(i)).setNickname(getResources().getString(R.string.bebek_kids));
            }

            // Marks the current profile as selected and stops scanning, so renaming the first
            // profile only happens while index 0 is still reached.
            if (((UserProfile)profiles.get(i)).getId() == currentProfile.getId()){
                ((UserProfile)profiles.get(i)).state =1;
                break;
            }
        }
        // The placeholder goes last, with an empty name and state 2, matching the convention
        // showProfileDialog uses.
        profiles.add(dumbUserProfile);
        // One span in horizontal orientation gives a single scrolling row.
        RecyclerView.LayoutManager manager = new GridLayoutManager(this, 1,GridLayoutManager.HORIZONTAL, false);
        // The spacing decoration is added only when no adapter is set yet, so repeated setup does
        // not stack spacing.
        if (profileRecycler.getAdapter()==null){
            int space = getResources().getDimensionPixelSize(R.dimen.margin_10dp);

            profileRecycler.addItemDecoration(new GridSpacingDecoration(space, NO_SELECTION,space, NO_SELECTION));
        }
        profileRecycler.setLayoutManager(manager);
        profileAdapter = new DrawingAdapter(this,profiles,
                (ImageRequestBuilder2) Glide.with(this));
        profileRecycler.setAdapter(profileAdapter);
        Analytics analytics4 = Analytics.getInstance(this);
        analytics4.getClass();
        // Keys are built from the class's simple name, e.g. "Settings_is_help_show"; both flags
        // default to 0.
        int isHelpShow = Analytics.preferencesStore.getInt(getClass().getSimpleName()+ "_is_help_show",0);
        Analytics analytics3 = Analytics.getInstance(this);
        analytics3.getClass();
        int isHelpShowEdit =Analytics.preferencesStore.getInt(getClass().getSimpleName()+"_is_help_show_edit_profile",0);
        // post() runs the help runnable after the recycler has been laid out, when its items have
        // positions.
        profileRecycler.post(new ProfileHelpRunnable(this,isHelpShowEdit,isHelpShow, NO_SELECTION));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {

        // Only the first result is checked and the request code is ignored, so any granted request
        // starts the APK copy.
        if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
            copyApkToDownloads(getPackageName());
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Returning to this screen clears the finish flag so a later stop pauses music again.
        finishRequested = false;
        AdInterstitialHelper.resume();

    }

    @Override
    public final void onStop() {
        // The dialog is dismissed on stop so its window is not left attached to an activity that
        // is no longer visible.
        Dialog profileDialog = dialog;
        if (profileDialog != null) {
            profileDialog.dismiss();
        }
        // Leaving by any route other than the finish button pauses music.
        if (!finishRequested) {
            AdInterstitialHelper.pauseMusic();
        }
        super.onStop();
    }

    /**
     * Opens the privacy policy in whatever app handles ACTION_VIEW for the page; if startActivity
     * throws, for example when no app can handle it, the error is only logged.
     */
    public void open_privacy_policy(View view) {
        try {
//Open url web page.
            Uri webpage = Uri.parse("https://privacy.example/LearnLanguage/privacy_policy.html");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(webIntent);
        } catch (Exception ex) {
            Log.e("here", "" + ex.toString());
        }
    }


    /**
     * Stores English, applies its locale, then finishes and restarts Settings so the screen is
     * inflated again with the new resources. A failure to apply the locale is logged, and the
     * restart still happens.
     */
    public void setting_liner_display_lang_en(View view) {
        Analytics analytics = Analytics.getInstance(this);
        analytics.getClass();
        Analytics.putString("display_language","en");
        arabicLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        spanishLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        englishLangLayout.setBackgroundResource(R.drawable.btn_blue_back);
        AppConstants.displayLanguage =  "en";
        try {
            LanguageUpdater.apply(LocaleHelper.createLocale("en"));
        } catch (Exception e) {
            ErrorLogger2.log(e, new StringBuilder(""), "here");

        }
        finish();
        startActivity(new Intent(this, Settings.class));
    }

    /**
     * Same steps as the English handler, with Arabic.
     */
    public void setting_liner_display_lang_ar(View view) {

        arabicLangLayout.setBackgroundResource(R.drawable.btn_blue_back);
        englishLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        spanishLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        Analytics analytics = Analytics.getInstance(this);
        analytics.getClass();
        Analytics.putString("display_language","ar");
        AppConstants.displayLanguage =  "ar";
        try {
            LanguageUpdater.apply(LocaleHelper.createLocale("ar"));
        } catch (Exception e) {
            ErrorLogger2.log(e, new StringBuilder(""), "here");
        }
        finish();

        startActivity(new Intent(this, Settings.class));
    }
    /**
     * Stores Spanish and updates the highlight, but unlike the English and Arabic handlers it
     * neither applies a locale nor restarts the screen.
     */
    public void setting_liner_display_lang_es(View view) {

        arabicLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        englishLangLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
        spanishLangLayout.setBackgroundResource(R.drawable.btn_blue_back);
        Analytics analytics = Analytics.getInstance(this);
        analytics.getClass();
        Analytics.putString("display_language","es");
        AppConstants.displayLanguage =  "es";

    }




    /**
     * Acts only while background sound is on, so repeated taps do nothing; the music is paused and
     * then stopped.
     */
    public void setting_liner_sound_control_off(View view) {

        if (AdInterstitialHelper.soundEnabled) {
            Analytics analytics = Analytics.getInstance(this);
            analytics.getClass();
            Analytics.putBoolean("sound_background",false);
            AdInterstitialHelper.soundEnabled = false;
            AdInterstitialHelper.pauseMusic();
            soundOffLayout.setBackgroundResource(R.drawable.btn_blue_back);
            soundOnLayout.setBackgroundResource(R.drawable.back_ground_settings_med);

            AdInterstitialHelper.stopMusic();

        }

    }

    /**
     * Acts only while background sound is off; music restarts with the application context, so it
     * is not tied to this activity.
     */
    public void setting_liner_sound_control_on(View view) {

        if (!AdInterstitialHelper.soundEnabled) {
            Analytics analytics = Analytics.getInstance(this);
            analytics.getClass();
            Analytics.putBoolean("sound_background",true);
            AdInterstitialHelper.soundEnabled = true;
            soundOnLayout.setBackgroundResource(R.drawable.btn_blue_back);
            soundOffLayout.setBackgroundResource(R.drawable.back_ground_settings_med);
            AdInterstitialHelper.startMusic(getApplication());

        }

    }

    /**
     * Shares a text message followed by the store link. Arabic users get a random title from
     * share_app_title_array, which must not be empty because nextInt(0) throws; other languages
     * get download_app.
     */
    public void setting_share_link(View view) {

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        String [] text_array = getResources().getStringArray(R.array.share_app_title_array);
        Random rand = new Random();
        int random_index = rand.nextInt(text_array.length);
        String random_str = text_array[random_index];
        String sysLanguage = LocaleUtils.getLanguage(this);
        if (!sysLanguage.equals("ar")) {
            random_str = this.getString(R.string.download_app);
        }

        String url = "https://play.google.com/store/apps/details?id="+getPackageName()+"&referrer=utm_source%3Dshare_from_app%26utm_medium%3Dkids_game_box%26utm_campaign%3Dkids_game_box";
        // Title and link are joined with a space, a newline and a space; the same text also serves
        // as the chooser title.
        random_str +=" \n " +url;
        share.putExtra(Intent.EXTRA_TEXT,random_str);
        startActivity(Intent.createChooser(share, random_str));

    }

    /**
     * Copies the APK only when WRITE_EXTERNAL_STORAGE is granted. Otherwise the permission is
     * requested with code 10 on both paths, and onRequestPermissionsResult starts the copy once it
     * is granted.
     */
    public void setting_share_file(View view) {

        if (TintModeUtils.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (TintModeUtils.shouldShowRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                TintModeUtils.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);

            } else {
                TintModeUtils.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10);

            }
        } else {
            copyApkToDownloads(getPackageName());
        }
    }



}
