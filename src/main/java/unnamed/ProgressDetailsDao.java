package unnamed;

/**
 * Data access for saved drawings: inserts a drawing's snapshot into {@code progress_details_save}
 * and repoints a saved drawing at a new picture file ({@link UpdateProgressStatement}).
 */
public class ProgressDetailsDao {
    public final DatabaseBase database;
    public final DaoProvider insertAdapter;
    public final UpdateProgressStatement updateStatement;

    public ProgressDetailsDao(DatabaseBase database) {
        this.database = database;
        this.insertAdapter = new DaoProvider(database, 6);
        this.updateStatement = new UpdateProgressStatement(database);
    }

    /** Saves a drawing snapshot; returns its new row id, or -1 when it was not inserted. */
    public long insert(ProgressSnapshot snapshot) {
        return insertAdapter.insert(snapshot);
    }

    /** Saves a progress_details row; returns its new row id, or -1 when it was not inserted. */
    public long insert(ProgressDetailRow row) {
        return insertAdapter.insert(row);
    }
}
