package unnamed;

import androidx.room.util.TableInfo;

/** One expected column of a table, as Room's schema check compares it. */
public final class ColumnInfo {
    public final TableInfo.Column column;

    public ColumnInfo(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    @Override
    public String toString() {
        return column.toString();
    }
}
