package unnamed;

/** Data access for the {@code ranking} table: the score of each answered round of a game. */
public class RankingDao {
    public final DatabaseBase database;
    /** Inserts {@link SubscriptionRow} rows. */
    public final DaoProvider insertAdapter;

    public RankingDao(DatabaseBase database) {
        this.database = database;
        this.insertAdapter = new DaoProvider(database, 10);
    }

    /** Inserts a round's score; returns the row id, or -1 when it was not inserted. */
    public long insert(SubscriptionRow row) {
        return insertAdapter.insert(row);
    }
}
