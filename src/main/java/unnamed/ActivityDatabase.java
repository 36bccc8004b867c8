package unnamed;

import androidx.room.RoomDatabase;

/**
 * The app's Room database as the hand-written DAO code sees it: Room's {@link RoomDatabase} plus
 * the query guard that code calls before each read.
 */
public abstract class ActivityDatabase extends RoomDatabase {

    /** Throws when called on the main thread, unless the database allows main-thread queries. */
    public void ensureQueryAllowed() {
        assertNotMainThread();
    }

    /** Same guard as {@link #ensureQueryAllowed()}. */
    public void assertCanQuery() {
        assertNotMainThread();
    }
}
