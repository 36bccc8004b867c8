package unnamed;

import android.content.Context;
import android.database.Cursor;

/**
 * The settings of a profile ({@code profile_settings}: profile id, learning language, age) under
 * the names the splash screen and the main menu use: category = profile id, language, level = age.
 * {@link #getCurrent(Context)} reads those of the profile using the app.
 */
public class UserSettings extends ProfileEntry {

    /**
     * The settings of the profile using the app ({@code profile_using_app}). Before the splash
     * screen has created the first profile it gives profile 1 in the app's current language.
     */
    public static UserSettings getCurrent(Context context) {
        DatabaseBase database = AppContainer.getDatabase(context);
        SqlQuery query = SqlQuery.acquire(0, "select profile_settings.id_profile_profile_settings, profile_settings.code_language_learning_profile_settings, profile_settings.name_age_profile_settings from profile_using_app inner join profile_settings on profile_settings.id_profile_profile_settings = profile_using_app.id_profile_profile_using_app order by profile_using_app.id_profile_using_app_pk limit 1");
        UserSettings settings = new UserSettings();
        Cursor cursor = database.query(query);
        try {
            if (cursor.moveToFirst()) {
                settings.profileId = cursor.getInt(0);
                settings.data = cursor.getString(1);
                settings.value = cursor.getString(2);
            } else {
                settings.profileId = 1;
                settings.data = AppConstants.language != null ? AppConstants.language : "ar";
                settings.value = "0";
            }
        } finally {
            cursor.close();
            query.release();
        }
        return settings;
    }

    /** The profile id. */
    public int getId() {
        return getProfileId();
    }

    public void setCategoryId(int categoryId) {
        setProfileId(categoryId);
    }

    public void setLanguage(String language) {
        setData(language);
    }

    public String getLanguage() {
        return getData();
    }

    /** The learning language code ("ar", "en", "es"). */
    public String getLanguageCode() {
        return getData();
    }

    public void setLevel(String level) {
        setValue(level);
    }

    public String getLevel() {
        return getValue();
    }
}
