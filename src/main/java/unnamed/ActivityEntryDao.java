package unnamed;

/** Data access for the {@code activity_entry} table: one row per visit of a game. */
public class ActivityEntryDao {
    public final DatabaseBase database;
    /** Inserts {@link ActivityProgress} rows. */
    public final DaoProvider insertAdapter;

    public ActivityEntryDao(DatabaseBase database) {
        this.database = database;
        this.insertAdapter = new DaoProvider(database, 5);
    }

    /** Logs a visit; returns the row id, or -1 when it was not inserted. */
    public long insert(ActivityProgress visit) {
        return insertAdapter.insert(visit);
    }
}
