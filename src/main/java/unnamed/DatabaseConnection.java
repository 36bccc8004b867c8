package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One open SQLite connection as Room hands it to the schema delegate and the migrations.
 * {@link #db} and {@link #database} are the same object under the two names their callers use.
 */
public final class DatabaseConnection {
    public final SupportSQLiteDatabase db;
    public final SupportSQLiteDatabase database;

    public DatabaseConnection(SupportSQLiteDatabase db) {
        this.db = db;
        this.database = db;
    }
}
