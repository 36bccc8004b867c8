package unnamed;

/** Data access for {@code progress_details_save}: the saved copies of drawings. */
public class ProgressDetailsSaveDao {
    public final DatabaseBase database;
    public final DaoProvider insertAdapter;
    public final SingletonProvider2 updateAdapter;

    public ProgressDetailsSaveDao(DatabaseBase database) {
        this.database = database;
        this.insertAdapter = new DaoProvider(database, 9);
        this.updateAdapter = new SingletonProvider2(database, 10);
    }

    /** Saves a drawing's copy; returns its new row id, or -1 when it was not inserted. */
    public long insert(DrawingProgress drawing) {
        return insertAdapter.insert(drawing);
    }

    public int update(DrawingProgress drawing) {
        return updateAdapter.update(drawing);
    }

    /** Deletes the saved copy of drawing list progressId whose file is path; gives the rows deleted. */
    public int deleteDrawing(int progressId, String path) {
        database.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteStatement statement = database.compileStatement(
                "delete from progress_details_save where id_progress_progress_details=? and path_photo=?");
        statement.bindLong(1, progressId);
        if (path == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, path);
        }
        database.beginTransaction();
        try {
            int deleted = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return deleted;
        } finally {
            database.endTransaction();
        }
    }
}
