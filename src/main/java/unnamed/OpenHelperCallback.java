package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Room's open-helper callback for one database: creates, migrates, validates and opens the schema
 * through its delegate. After the tables are first created it runs each builder callback's
 * onCreate, so first-run rows go in with the new schema.
 */
public class OpenHelperCallback extends RoomOpenHelper {
    private final DatabaseConfiguration configuration;

    public OpenHelperCallback(DatabaseConfiguration configuration, RoomOpenHelper.Delegate delegate,
                              String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
        this.configuration = configuration;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        super.onCreate(db);
        if (configuration.callbacks != null) {
            for (RoomDatabase.Callback callback : configuration.callbacks) {
                callback.onCreate(db);
            }
        }
    }
}
