package unnamed;

import androidx.room.util.TableInfo;

import java.util.List;

/** One expected foreign key of a table, as Room's schema check compares it. */
public final class ForeignKey {
    public final TableInfo.ForeignKey key;

    public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
        this.key = new TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
    }
}
