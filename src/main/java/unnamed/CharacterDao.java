package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Data access for the {@code character} table: the avatars a profile can take (ids 1 to 3). */
public class CharacterDao {
    public final DatabaseBase database;
    public final DaoProvider insertAdapter;

    public CharacterDao(DatabaseBase database) {
        this.database = database;
        this.insertAdapter = new DaoProvider(database, 0);
    }

    /** The avatar ids, ascending. */
    public List<Integer> getAllIds() {
        SqlQuery query = SqlQuery.acquire(0, "select id_character from `character` order by id_character");
        database.ensureQueryAllowed();
        Cursor cursor = database.query(query);
        try {
            List<Integer> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(0));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
