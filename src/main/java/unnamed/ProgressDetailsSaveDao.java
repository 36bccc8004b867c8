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
}
