package unnamed;

import androidx.room.RoomDatabase;

/**
 * A Room database callback as the schema delegate iterates them. The delegate calls the static
 * {@link #onOpen(DatabaseConnection)} for each one, which does nothing; work at first creation
 * goes in {@link #onCreate(androidx.sqlite.db.SupportSQLiteDatabase)}.
 */
public abstract class DatabaseCallback extends RoomDatabase.Callback {

    public static void onOpen(DatabaseConnection connection) {
    }
}
