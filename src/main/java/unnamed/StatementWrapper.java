/*
 * Wraps a SQLiteStatement and keeps its own reference to it, exposing executeInsert, which returns
 * the new row ID, and executeUpdateDelete, which returns the number of rows affected.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class StatementWrapper extends BaseStatement implements BindableStatement {
    public final SQLiteStatement statement;

    public StatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public final long insert() {
        return statement.executeInsert();
    }

    public final int updateOrDelete() {
        return statement.executeUpdateDelete();
    }
}
