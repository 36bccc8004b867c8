/*
 * Implements DatabaseHelper over an open helper created lazily through delegate. close and
 * setWriteAheadLoggingEnabled first check whether the helper exists yet, while getConnection
 * forces its creation.
 */
package unnamed;

import android.content.Context;

public final class SqliteDatabaseHelper implements DatabaseHelper {
    public final Context context;
    public final String databaseName;
    public final OpenHelperCallback callback;
    public final boolean useNoBackup;
    // the open helper is created on first use
    public final wt2 delegate;

    public boolean writeAheadLoggingEnabled;

    public SqliteDatabaseHelper(Context context, String name, OpenHelperCallback callback, boolean useNoBackup) {
        this.context = context;
        this.databaseName = name;
        this.callback = callback;
        this.useNoBackup = useNoBackup;
        wt2 lazyHelper = new wt2(new LazyInitializer(5, this));
        this.delegate = lazyHelper;
    }

    @Override
    public final void close() {
        // Skipping an uncreated helper keeps close from building one just to close it.
        if (delegate.u != LazyThreadSafety.UNINITIALIZED) {
            ((OpenHelperImpl)delegate.getValue()).close();
        }
    }

    @Override
    public final String getDatabaseName() {
        return this.databaseName;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean value) {
        if (delegate.u != LazyThreadSafety.UNINITIALIZED) {
            OpenHelperImpl helper = (OpenHelperImpl)delegate.getValue();
            helper.setWriteAheadLoggingEnabled(value);
        }
        // Stored even before the helper exists, and after the value is forwarded when it does
        // exist.
        this.writeAheadLoggingEnabled = value;
    }

    @Override
    public final DatabaseConnection getConnection() {
        // Unlike the two methods above, this calls getValue without checking, so it works whether
        // or not the helper was already created.
        return ((OpenHelperImpl)delegate.getValue()).getDatabase(true);
    }
}
