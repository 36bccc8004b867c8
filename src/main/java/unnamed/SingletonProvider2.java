package unnamed;

import androidx.room.RoomDatabase;

/**
 * Updates, deletes and saves entity rows of the app database by primary key; the entity's class
 * picks the table as in {@link DaoProvider}. The kind number is the DAO slot it was built for.
 */
public class SingletonProvider2 {
    public final RoomDatabase database;
    public final int kind;

    public SingletonProvider2(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    /** Writes the row over the one with the same key; returns the number of rows changed. */
    public int update(Object entity) {
        return DaoProvider.update(database, entity);
    }

    public int handle(Object entity) {
        return DaoProvider.update(database, entity);
    }

    public int delete(Object entity) {
        return DaoProvider.delete(database, entity);
    }

    /**
     * Saves the row: updates the row with the same key, or inserts it when there is none. Unlike
     * INSERT OR REPLACE this never deletes the old row, so rows that refer to it stay.
     */
    public long insert(Object entity) {
        if (DaoProvider.update(database, entity) > 0) {
            return DaoProvider.Row.of(entity).values[0] instanceof Number
                    ? ((Number) DaoProvider.Row.of(entity).values[0]).longValue() : 0;
        }
        return DaoProvider.insert(database, entity);
    }
}
