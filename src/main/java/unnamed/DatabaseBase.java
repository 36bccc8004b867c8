package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;

import java.util.List;

/**
 * Base of the app's Room database (Data_Base). It keeps the open connection and the builder's
 * callbacks where the schema delegate ({@link SchemaDelegate}) reads them.
 */
public abstract class DatabaseBase extends ActivityDatabase {

    /** The connection handed to the last onOpen; null until the database is first opened. */
    public volatile DatabaseConnection connection;

    /** The callbacks given to the database builder; null when none were added. */
    public List<? extends RoomDatabase.Callback> callbacks;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        this.callbacks = configuration.callbacks;
    }

    /** Called once the schema is open: stores the connection and starts change tracking on it. */
    public void onConnectionOpened(DatabaseConnection connection) {
        this.connection = connection;
        this.mDatabase = connection.db;
        internalInitInvalidationTracker(connection.db);
    }
}
