/*
 * Reads every name in the age table into a list, one string per row, in the order the cursor
 * returns them.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Data access for the {@code age} table: the ages a profile can choose, by name ("0", "3" ...). */
public class AgeDao {
    public final DatabaseBase database;
    public final DaoProvider insertAdapter;

    public AgeDao(DatabaseBase database) {
        this.database = database;
        this.insertAdapter = new DaoProvider(database, 0);
    }

    public List<String> getAll() {
        // The query takes no bind arguments, hence the count of 0.
        SqlQuery query = SqlQuery.acquire(0, "select name_age from age");
        database.ensureQueryAllowed();
        Cursor cursor = database.query(query);
        try {
            // Sizing the list by the row count means it never regrows, and an empty table gives an
            // empty list rather than null.
            List<String> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            return list;
        } finally {
            // Closing the cursor and releasing the query happen even when reading a row throws.
            cursor.close();
            query.release();
        }
    }
}
