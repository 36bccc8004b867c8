/*
 * Reads and zeroes rows of offline_signal_statistics, one row per statistic keyed by
 * statistic_name. Reads pick a statistic by index into NAMES, while resets take the name itself.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The statistics table of the offline signals database: failed, total, last success and completed requests. */
public final class Assertions2 {
    /**
     * An index in queryStatistic must be 0 to 3, in this order; any other throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] NAMES = {"failed_requests", "total_requests", "last_successful_request_time", "completed_requests"};

    private Assertions2() {
    }

    public static Cursor queryStatistic(SQLiteDatabase db, int which) {
        return db.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?", new String[]{NAMES[which]}, null, null, null);
    }

    public static int getStatistic(SQLiteDatabase db, int which) {
        Cursor cursor = queryStatistic(db, which);
        try {
            // A missing row reads as 0, and only the first matching row counts.
            return cursor.moveToNext() ? cursor.getInt(cursor.getColumnIndexOrThrow("value")) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * An unknown name matches no rows, so nothing changes.
     */
    public static void resetStatistic(SQLiteDatabase db, String name) {
        ContentValues values = new ContentValues();
        values.put("value", 0);
        db.update("offline_signal_statistics", values, "statistic_name = ?", new String[]{name});
    }
}
