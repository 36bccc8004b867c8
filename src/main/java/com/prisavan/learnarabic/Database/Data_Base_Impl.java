/*
 * Concrete database class. It routes opening through a schema delegate, declares no automigrations
 * and no type converters, wipes all 16 tables on request, and builds the invalidation tracker from
 * two views and the tables listed for them. Every DAO getter uses double-checked locking on this
 * object over a volatile field, so getters may be called from any thread and return the same
 * instance after the first call.
 */
package com.prisavan.learnarabic.Database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityEntryDao;
import unnamed.AgeDao;
import unnamed.CharacterDao;
import unnamed.ComponentDispatcher;
import unnamed.DaoProvider;
import unnamed.InvalidationTracker;
import unnamed.MixedHolder;
import unnamed.MultiCallbackListener;
import unnamed.MultiTypeCallback;
import unnamed.OpenHelperCallback;
import unnamed.ProfileDao;
import unnamed.ProgressDetailsDao;
import unnamed.ProgressDetailsSaveDao;
import unnamed.RankingDao;
import unnamed.SchemaDelegate;
import unnamed.SectionDao;
import unnamed.SingletonProvider2;
import unnamed.TaggedHolder;

public final class Data_Base_Impl extends Data_Base {
    /**
     * Volatile so that a DAO published inside its getter's synchronized block is seen by threads
     * reading on the unlocked fast path.
     */
    public volatile ComponentDispatcher activityDao;
    public volatile ProfileDao profileDao;
    public volatile MultiCallbackListener settingsDao;
    public volatile MixedHolder progressDao;
    public volatile ProgressDetailsDao progressDetailsDao;
    public volatile SectionDao sectionDao;
    public volatile MultiTypeCallback sectionNameDao;
    public volatile AgeDao ageDao;
    public volatile TaggedHolder languageDao;
    public volatile CharacterDao characterDao;
    public volatile ProgressDetailsSaveDao progressDetailsSaveDao;
    public volatile RankingDao rankingDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // A SchemaDelegate bound to this database is wrapped, together with two fixed strings,
        // into the callback that is handed to the SQLite open helper.
        OpenHelperCallback roomOpenDelegate = new OpenHelperCallback(databaseConfiguration, new SchemaDelegate(this, 0), "a3fc4649ede9166fed8350f6115cbd28", "0c7e3dbb24df492abbc72d942c851092");
        Context context = databaseConfiguration.context;
        // getClass() is called only for its side effect: a null context fails here with a
        // NullPointerException before any helper is built.
        context.getClass();
        String str = databaseConfiguration.name;
        SupportSQLiteOpenHelper.Configuration frameworkOpenHelper = new SupportSQLiteOpenHelper.Configuration(context, str, roomOpenDelegate, false, false);
        // The helper itself comes from the factory carried in the configuration, so whoever built
        // that configuration chooses the SQLite implementation.
        return databaseConfiguration.sqliteOpenHelperFactory.create(frameworkOpenHelper);
    }

    /**
     * No automigrations: a new empty list is returned whatever spec map is passed in.
     */
    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Maps each DAO class to an empty converter list, so none of them needs a type converter. The
     * 13 entries include ActivityEntryDao, which has no getter here, and all of them share the one
     * immutable empty list.
     */
    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        Class cls = SectionDao.class;
        List list = Collections.EMPTY_LIST;
        hashMap.put(cls, list);
        hashMap.put(ActivityEntryDao.class, list);
        hashMap.put(MixedHolder.class, list);
        hashMap.put(CharacterDao.class, list);
        hashMap.put(TaggedHolder.class, list);
        hashMap.put(ProfileDao.class, list);
        hashMap.put(RankingDao.class, list);
        hashMap.put(ProgressDetailsSaveDao.class, list);
        hashMap.put(AgeDao.class, list);
        hashMap.put(MultiCallbackListener.class, list);
        hashMap.put(ComponentDispatcher.class, list);
        hashMap.put(ProgressDetailsDao.class, list);
        hashMap.put(MultiTypeCallback.class, list);
        return hashMap;
    }

    @Override
    public final MultiCallbackListener getSettingsDao() {
        // Double-checked locking. The first volatile read returns an existing DAO without locking.
        // Otherwise the field is checked again under the lock on this, so two racing threads still
        // create only one instance. The value is copied to a local before the lock is released.
        MultiCallbackListener object;
        if (this.settingsDao != null)
            return this.settingsDao;
        synchronized (this) {
            if (this.settingsDao == null) this.settingsDao = new MultiCallbackListener(0, this);
            object = this.settingsDao;
        }
        return object;
    }

    @Override
    public final AgeDao getAgeDao() {
        AgeDao ageDao;
        if (this.ageDao != null)
            return this.ageDao;
        synchronized (this) {
            if (this.ageDao == null) this.ageDao = new AgeDao(this);
            ageDao = this.ageDao;
        }
        return ageDao;
    }

    @Override
    public final ComponentDispatcher getActivityDao() {
        ComponentDispatcher componentDispatcher;
        if (this.activityDao != null)
            return this.activityDao;
        synchronized (this) {
            if (this.activityDao == null) this.activityDao = new ComponentDispatcher(0, this);
            componentDispatcher = this.activityDao;
        }
        return componentDispatcher;
    }

    @Override
    public final ProfileDao getProfileDao() {
        ProfileDao cloudEmitter;
        if (this.profileDao != null)
            return this.profileDao;
        synchronized (this) {
            // The DAO is fully wired in a local variable and only then written to the volatile
            // field. A thread on the fast path therefore never sees it with its database, provider
            // or factories still unset.
            if (this.profileDao == null) {
                ProfileDao obj = new ProfileDao();
                obj.database = this;
                obj.provider = new DaoProvider(this, 3);
                obj.factory = new SingletonProvider2(this, 0);
                obj.secondaryFactory = new SingletonProvider2(this, 1);
                this.profileDao = obj;
            }
            cloudEmitter = this.profileDao;
        }
        return cloudEmitter;
    }

    @Override
    public final SectionDao getSectionDao() {
        SectionDao sectionDao;
        if (this.sectionDao != null)
            return this.sectionDao;
        synchronized (this) {
            // This is built locally and published last, for the same reason as in getProfileDao.
            if (this.sectionDao == null) {
                SectionDao obj = new SectionDao(0);
                obj.database = this;
                obj.provider = new DaoProvider(this, 4);
                obj.factory = new SingletonProvider2(this, 2);
                this.sectionDao = obj;
            }
            sectionDao = this.sectionDao;
        }
        return sectionDao;
    }

    @Override
    public final CharacterDao getCharacterDao() {
        CharacterDao characterDao;
        if (this.characterDao != null)
            return this.characterDao;
        synchronized (this) {
            if (this.characterDao == null) this.characterDao = new CharacterDao(this);
            characterDao = this.characterDao;
        }
        return characterDao;
    }

    @Override
    public final TaggedHolder getLanguageDao() {
        TaggedHolder taggedHolder;
        if (this.languageDao != null)
            return this.languageDao;
        synchronized (this) {
            if (this.languageDao == null) this.languageDao = new TaggedHolder(this);
            taggedHolder = this.languageDao;
        }
        return taggedHolder;
    }

    @Override
    public final ProgressDetailsDao getProgressDetailsDao() {
        ProgressDetailsDao progressDetailsDao;
        if (this.progressDetailsDao != null)
            return this.progressDetailsDao;
        synchronized (this) {
            if (this.progressDetailsDao == null) this.progressDetailsDao = new ProgressDetailsDao(this);
            progressDetailsDao = this.progressDetailsDao;
        }
        return progressDetailsDao;
    }

    @Override
    public final MixedHolder getProgressDao() {
        MixedHolder mixedHolder;
        if (this.progressDao != null)
            return this.progressDao;
        synchronized (this) {
            if (this.progressDao == null) this.progressDao = new MixedHolder(this);
            mixedHolder = this.progressDao;
        }
        return mixedHolder;
    }

    @Override
    public final RankingDao getRankingDao() {
        RankingDao rankingDao;
        if (this.rankingDao != null)
            return this.rankingDao;
        synchronized (this) {
            if (this.rankingDao == null) this.rankingDao = new RankingDao(this);
            rankingDao = this.rankingDao;
        }
        return rankingDao;
    }

    @Override
    public final MultiTypeCallback getSectionNameDao() {
        MultiTypeCallback multiTypeCallback;
        if (this.sectionNameDao != null)
            return this.sectionNameDao;
        synchronized (this) {
            if (this.sectionNameDao == null) this.sectionNameDao = new MultiTypeCallback(0, this);
            multiTypeCallback = this.sectionNameDao;
        }
        return multiTypeCallback;
    }

    @Override
    public final ProgressDetailsSaveDao getProgressDetailsSaveDao() {
        ProgressDetailsSaveDao callbackDispatcher3;
        if (this.progressDetailsSaveDao != null)
            return this.progressDetailsSaveDao;
        synchronized (this) {
            if (this.progressDetailsSaveDao == null) this.progressDetailsSaveDao = new ProgressDetailsSaveDao(this);
            callbackDispatcher3 = this.progressDetailsSaveDao;
        }
        return callbackDispatcher3;
    }

    /** Deletes every row of every table in one transaction, then compacts the file. */
    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // SQLite's defer_foreign_keys delays foreign key checks until commit, so deleting a
            // parent table before its children in this fixed order does not fail partway.
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // These are the same 16 names passed to the invalidation tracker; a table left out of
            // this array is not cleared.
            for (String table : new String[]{"activity", "age", "character", "character_name", "language_display", "language_learning", "profile", "profile_settings", "profile_using_app", "progress", "progress_details", "activity_entry", "section", "ranking", "section_name", "progress_details_save"}) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // If any DELETE throws, this line is skipped, so the transaction ends without being
            // marked successful.
            setTransactionSuccessful();
        } finally {
            // The finally block runs even after a failed delete, so the checkpoint and the vacuum
            // below are attempted either way.
            endTransaction();
            // wal_checkpoint(FULL) copies the write-ahead log contents into the main file; the
            // returned cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the compaction is skipped while an
            // enclosing transaction is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // An empty first map, then a map from each view name to its table set: section_view to
        // section and section_name, and activity_progress_view to four tables. The initial
        // capacities match the entry counts.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(2);
        HashSet hashSet = new HashSet(2);
        hashSet.add("section");
        hashSet.add("section_name");
        hashMap2.put("section_view", hashSet);
        HashSet hashSet2 = new HashSet(4);
        hashSet2.add("activity");
        hashSet2.add("profile_using_app");
        hashSet2.add("profile_settings");
        hashSet2.add("progress");
        hashMap2.put("activity_progress_view", hashSet2);
        // The trailing names are the same 16 tables that clearAllTables empties.
        return new InvalidationTracker(this, hashMap, hashMap2, "activity", "age", "character", "character_name", "language_display", "language_learning", "profile", "profile_settings", "profile_using_app", "progress", "progress_details", "activity_entry", "section", "ranking", "section_name", "progress_details_save");
    }
}
