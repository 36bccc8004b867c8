package unnamed;

import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;

/**
 * Room's table-change tracker for one database, with the refresh state the app's refresh task
 * reads: the database, its read/write lock, whether a refresh is pending, the statement that clears
 * the change log and the observers (entries whose value is an InvalidationListener).
 */
public class InvalidationTracker extends androidx.room.InvalidationTracker {
    public final RoomDatabase database;
    public final java.util.concurrent.locks.ReentrantReadWriteLock readWriteLock = new java.util.concurrent.locks.ReentrantReadWriteLock();
    public final java.util.concurrent.atomic.AtomicBoolean pendingRefresh = new java.util.concurrent.atomic.AtomicBoolean(false);
    public StatementWrapper cleanupStatement;
    public final Set<Map.Entry<Object, InvalidationListener>> observerMap = new java.util.LinkedHashSet<>();

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
                               Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
        this.database = database;
    }

    /** Whether the database is open, so that the change log can be read. */
    public boolean ensureInitialization() {
        return database.isOpen();
    }
}
