/*
 * Wraps a query taken from Room's pool so callers can bind arguments and hand it to Room as a
 * SupportSQLiteQuery. getSql, bindTo and getArgCount all read the pooled object. Once release or
 * close has returned it, the pool may give that object to another query, so the wrapper must not
 * be bound or run again.
 */
package unnamed;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A read query with its bound arguments, taken from Room's shared query pool
 * ({@link RoomSQLiteQuery}). Arguments are numbered from 1; {@link #release()} returns it to the
 * pool once the cursor is closed.
 */
public final class SqlQuery implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    public SqlQuery(int argCount, String sql) {
        // The pool may hand back a reused query whose capacity is at least argCount.
        this.query = RoomSQLiteQuery.acquire(sql, argCount);
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    public static SqlQuery create(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    public static SqlQuery of(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    public static SqlQuery selectAllQuery(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    public void bindString(int index, String value) {
        // A null string becomes SQL NULL, so callers can pass optional values straight in.
        if (value == null) {
            query.bindNull(index);
        } else {
            query.bindString(index, value);
        }
    }

    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public void bindInt(int index, int value) {
        // The int widens to long, the one integer type bound here.
        query.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        query.bindDouble(index, value);
    }

    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void release() {
        query.release();
    }

    public void close() {
        // Does the same as release.
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // Room calls this when it runs the query and copies the stored arguments onto the compiled
        // statement; only indexes 1 to argCount are passed on.
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
