package unnamed;

import android.database.Cursor;

/**
 * Data access for {@code profile_settings}: each profile's learning language and age. Data_Base_Impl
 * fills the fields once.
 */
public class SectionDao {
    public final int kind;
    public DatabaseBase database;
    /** Inserts rows. */
    public DaoProvider provider;
    /** Updates or saves rows by key. */
    public SingletonProvider2 factory;

    public SectionDao(int kind) {
        this.kind = kind;
    }

    /** Inserts a profile's settings; returns the row id, or -1 when it was not inserted. */
    public long insert(ProfileEntry entry) {
        return provider.insert(entry);
    }

    /** Saves the language and age of {@code profile} (update, or insert when missing). */
    public long save(UserProfile profile) {
        return factory.insert(profile);
    }

    /** The profile {@code profileId} with its settings, or null when it has none. */
    public UserProfile findById(int profileId) {
        SqlQuery query = SqlQuery.acquire(1, "select profile.id_profile, profile.nick_name, profile.id_character_profile, profile_settings.code_language_learning_profile_settings, profile_settings.name_age_profile_settings from profile_settings inner join profile on profile.id_profile = profile_settings.id_profile_profile_settings where profile_settings.id_profile_profile_settings = ?");
        query.bindInt(1, profileId);
        database.ensureQueryAllowed();
        Cursor cursor = database.query(query);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserProfile profile = new UserProfile();
            profile.id = cursor.getInt(0);
            profile.nickname = cursor.getString(1);
            profile.characterId = cursor.getInt(2);
            profile.language = cursor.getString(3);
            profile.age = cursor.getString(4);
            return profile;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
