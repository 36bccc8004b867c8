package unnamed;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.IOException;

/**
 * Room's schema delegate (create, drop, open, validate) with each step taking a
 * {@link DatabaseConnection}. Room calls the SupportSQLiteDatabase forms, which hand on to the
 * connection forms that a subclass ({@link SchemaDelegate}) implements.
 */
public abstract class OpenDelegate extends RoomOpenHelper.Delegate {

    /** Schema version of the app database; the migrations registered in AppContainer end here. */
    public static final int APP_DATABASE_VERSION = 12;

    public OpenDelegate() {
        this(APP_DATABASE_VERSION);
    }

    public OpenDelegate(int version) {
        super(version);
    }

    public abstract void createAllTables(DatabaseConnection connection);

    public abstract void dropAllTables(DatabaseConnection connection);

    public abstract void onOpen(DatabaseConnection connection);

    public void onPreMigrate(DatabaseConnection connection) throws IOException {
    }

    public void onPostMigrate(DatabaseConnection connection) {
    }

    public ValidationResult onValidateSchema(DatabaseConnection connection) throws IOException {
        return new ValidationResult(true, null);
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        createAllTables(new DatabaseConnection(db));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        dropAllTables(new DatabaseConnection(db));
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        onOpen(new DatabaseConnection(db));
    }

    /** Room's database callbacks get onCreate from {@link OpenHelperCallback}. */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        try {
            onPreMigrate(new DatabaseConnection(db));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        onPostMigrate(new DatabaseConnection(db));
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        try {
            return onValidateSchema(new DatabaseConnection(db));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
