package unnamed;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;

import com.prisavan.learnarabic.Database.Data_Base;

/**
 * Holds the app's database, built once per process, and hands out its DAOs. Screens ask
 * {@link #isInitialized(Context)} first and go back to the splash screen while the first profile
 * has not been created yet.
 */
public final class AppContainer {

    /** File name of the app database. */
    public static final String DATABASE_NAME = "data_base.db";

    private static volatile AppContainer instance;
    private static volatile boolean initialized;

    public final Data_Base database;
    private volatile ActivityDao activityDao;
    private volatile ActivityEntryDao activityEntryDao;

    private final EventBus eventBus = new EventBus();

    /** The app's event bus (profile changes and the like). */
    public EventBus getEventBus() {
        return eventBus;
    }

    private AppContainer(Data_Base database) {
        this.database = database;
        // A profile saved from Settings' profile dialog (kind 1) is the one chosen there: it
        // becomes the profile using the app, whose progress the screens read.
        eventBus.register(event -> {
            if (event instanceof SyncEvent && ((SyncEvent) event).getKind() == 1) {
                getProfileDao().setProfileInUse(((SyncEvent) event).getUserId());
            }
        });
    }

    /**
     * The migrations of the app database, oldest first: version n+1 comes from version n by the
     * SchemaUpgrade step at index n-1. Steps 11 and up belong to WorkManager's own database.
     */
    public static DatabaseMigration[] migrations() {
        int[] steps = {2, 3, 4, 5, 6, 7, 8, 9, 10, 1, 0};
        DatabaseMigration[] migrations = new DatabaseMigration[steps.length];
        for (int i = 0; i < steps.length; i++) {
            migrations[i] = new SchemaUpgrade(i + 1, i + 2, steps[i]);
        }
        return migrations;
    }

    public static AppContainer get(Context context) {
        AppContainer container = instance;
        if (container == null) {
            synchronized (AppContainer.class) {
                container = instance;
                if (container == null) {
                    Data_Base database = Room.databaseBuilder(context.getApplicationContext(), Data_Base.class, DATABASE_NAME)
                            .addMigrations(migrations())
                            .addCallback(new FirstRunData())
                            .allowMainThreadQueries()
                            .build();
                    container = new AppContainer(database);
                    instance = container;
                }
            }
        }
        return container;
    }

    /** The app's Room database. */
    public static Data_Base getDatabase(Context context) {
        return get(context).database;
    }

    /**
     * True once the splash screen has created the first profile and marked it as the one using the
     * app; until then screens go back to the splash screen.
     */
    public static boolean isInitialized(Context context) {
        if (initialized) {
            return true;
        }
        Data_Base database = get(context).database;
        SqlQuery query = SqlQuery.acquire(0, "select count(*) from profile_using_app");
        Cursor cursor = database.query(query);
        try {
            initialized = cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
            query.release();
        }
        return initialized;
    }

    /** Drops the held database (tests start each run from a new one). */
    public static synchronized void reset() {
        AppContainer container = instance;
        instance = null;
        initialized = false;
        if (container != null) {
            container.database.close();
        }
    }

    public Data_Base getDatabase() {
        return database;
    }

    /** The main menu's games and the activity table. */
    public ActivityDao activityDao() {
        ActivityDao dao = activityDao;
        if (dao == null) {
            synchronized (this) {
                if (activityDao == null) {
                    activityDao = new ActivityDao(database);
                }
                dao = activityDao;
            }
        }
        return dao;
    }

    public ProfileDao getProfileDao() {
        return database.getProfileDao();
    }

    /** Each profile's learning language and age. */
    public SectionDao getSectionDao() {
        return database.getSectionDao();
    }

    public MixedHolder getProgressDao() {
        return database.getProgressDao();
    }

    /** Answers, scores and the last position within a game. */
    public TaggedHolder getLanguageDao() {
        return database.getLanguageDao();
    }

    /** activity_progress_view reads used by the reminder notification. */
    public ComponentDispatcher getComponentDispatcher() {
        return database.getActivityDao();
    }

    /** Holder of the database for the reminder's section-name reads (its target). */
    public CallbackDispatcher3 getSectionComponent() {
        return new CallbackDispatcher3(0, (Object) database);
    }

    public RankingDao rankingDao() {
        return database.getRankingDao();
    }

    public ProgressDetailsDao progressDetailsDao() {
        return database.getProgressDetailsDao();
    }

    public ProgressDetailsSaveDao progressDetailsSaveDao() {
        return database.getProgressDetailsSaveDao();
    }

    /** Visits of the games (activity_entry). */
    public ActivityEntryDao activityLogDao() {
        ActivityEntryDao dao = activityEntryDao;
        if (dao == null) {
            synchronized (this) {
                if (activityEntryDao == null) {
                    activityEntryDao = new ActivityEntryDao(database);
                }
                dao = activityEntryDao;
            }
        }
        return dao;
    }
}
