package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** A Room {@link Migration} whose body works on a {@link DatabaseConnection}. */
public abstract class DatabaseMigration extends Migration {

    public DatabaseMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void migrate(DatabaseConnection connection);

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        migrate(new DatabaseConnection(db));
    }
}
