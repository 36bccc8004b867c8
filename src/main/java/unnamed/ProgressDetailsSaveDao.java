package unnamed;

import android.database.Cursor;

import java.io.IOException;
import java.util.ArrayList;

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
        return insertAdapter.insert(saveRow(drawing));
    }

    public int update(DrawingProgress drawing) {
        return updateAdapter.update(saveRow(drawing));
    }

    /** The drawing as a progress_details_save row. */
    private static ProgressSnapshot saveRow(DrawingProgress drawing) {
        ProgressSnapshot row = new ProgressSnapshot();
        row.copyFrom(drawing);
        return row;
    }

    /** The saved copies of drawing list progressId that stand for their page (is_new_same_photo 1), oldest first. */
    public ArrayList<ProgressSnapshot> getSaved(int progressId) {
        SqlQuery query = SqlQuery.acquire(1, "select id_progress_details, index_progress_details, path_photo from progress_details_save where id_progress_progress_details=? and is_new_same_photo=1 order by id_progress_details");
        query.bindInt(1, progressId);
        database.assertNotMainThread();
        Cursor cursor = database.query(query);
        ArrayList<ProgressSnapshot> saved = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                ProgressSnapshot row = new ProgressSnapshot();
                row.setIdProgressDetails(cursor.getInt(0));
                row.setIdProgressProgressDetails(progressId);
                row.setIndexProgressDetails(cursor.getInt(1));
                row.setPathPhoto(cursor.getString(2));
                saved.add(row);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return saved;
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
            try {
                statement.close();
            } catch (IOException ignored) {
            }
        }
    }
}
