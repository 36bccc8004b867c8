package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the {@code profile} table and the profile in use ({@code profile_using_app}).
 * Data_Base_Impl fills the fields once: the database, the insert helper and the update/delete
 * helpers.
 */
public class ProfileDao {
    public DatabaseBase database;
    /** Inserts rows. */
    public DaoProvider provider;
    /** Updates or saves rows by key. */
    public SingletonProvider2 factory;
    /** Deletes rows by key. */
    public SingletonProvider2 secondaryFactory;

    /** Every profile, oldest first. */
    public List<Profile> getAll() {
        SqlQuery query = SqlQuery.acquire(0, "select id_profile, nick_name, id_character_profile from profile order by id_profile");
        database.ensureQueryAllowed();
        Cursor cursor = database.query(query);
        try {
            List<Profile> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Profile profile = new Profile();
                profile.id = cursor.getInt(0);
                profile.name = cursor.getString(1);
                profile.avatar = cursor.getInt(2);
                list.add(profile);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Every profile with its language and age, oldest first. */
    public ArrayList<UserProfile> getAllProfiles() {
        SqlQuery query = SqlQuery.acquire(0, "select profile.id_profile, profile.nick_name, profile.id_character_profile, profile_settings.code_language_learning_profile_settings, profile_settings.name_age_profile_settings from profile left join profile_settings on profile_settings.id_profile_profile_settings = profile.id_profile order by profile.id_profile");
        database.ensureQueryAllowed();
        Cursor cursor = database.query(query);
        try {
            ArrayList<UserProfile> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UserProfile profile = new UserProfile();
                profile.id = cursor.getInt(0);
                profile.nickname = cursor.getString(1);
                profile.characterId = cursor.getInt(2);
                profile.language = cursor.getString(3);
                profile.age = cursor.getString(4);
                list.add(profile);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Inserts a profile; returns its new id, or -1 when it was not inserted. */
    public long insert(Profile profile) {
        return provider.insert(profile);
    }

    /** Records which profile uses the app; returns the row id, or -1 when it was not inserted. */
    public long insert(Progress usingApp) {
        return provider.insert(usingApp);
    }

    /** Saves a changed profile (name, avatar). */
    public int update(Profile profile) {
        return factory.update(profile);
    }

    /** Saves the name and avatar of {@code profile} into its {@code profile} row. */
    public int update(UserProfile profile) {
        Profile row = new Profile();
        row.id = profile.id;
        row.name = profile.nickname;
        row.avatar = profile.characterId;
        return update(row);
    }

    /** Deletes a profile and, through the foreign keys, its settings and progress. */
    public int delete(Profile profile) {
        return secondaryFactory.delete(profile);
    }

    /** Makes {@code profileId} the profile in use. */
    public void setProfileInUse(int profileId) {
        Progress usingApp = new Progress();
        usingApp.level = 1;
        usingApp.stage = profileId;
        factory.insert(usingApp);
    }
}
