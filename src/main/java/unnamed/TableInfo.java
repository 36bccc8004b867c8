package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A table's shape (columns, foreign keys, indices), expected or read from the database; two are
 * equal when Room's {@link androidx.room.util.TableInfo} finds them equal.
 */
public final class TableInfo {
    public final androidx.room.util.TableInfo info;

    public TableInfo(String name, Map<String, ColumnInfo> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        Map<String, androidx.room.util.TableInfo.Column> cols = new HashMap<>();
        for (Map.Entry<String, ColumnInfo> e : columns.entrySet()) {
            cols.put(e.getKey(), e.getValue().column);
        }
        Set<androidx.room.util.TableInfo.ForeignKey> keys = new HashSet<>();
        for (ForeignKey k : foreignKeys) {
            keys.add(k.key);
        }
        Set<androidx.room.util.TableInfo.Index> idx = new HashSet<>();
        for (Index i : indices) {
            idx.add(i.index);
        }
        this.info = new androidx.room.util.TableInfo(name, cols, keys, idx);
    }

    private TableInfo(androidx.room.util.TableInfo info) {
        this.info = info;
    }

    /** Reads the shape of table {@code name} from the open database. */
    public static TableInfo read(DatabaseConnection connection, String name) {
        return new TableInfo(androidx.room.util.TableInfo.read(connection.db, name));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TableInfo && info.equals(((TableInfo) o).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
