package unnamed;

import androidx.room.util.TableInfo;

import java.util.List;

/** One expected (non-unique, ascending) index of a table, as Room's schema check compares it. */
public final class Index {
    public final TableInfo.Index index;

    public Index(String name, List<String> columns) {
        this.index = new TableInfo.Index(name, false, columns);
    }
}
