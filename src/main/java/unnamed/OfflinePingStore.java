package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** The buffered pings of the ads SDK: flush hands each ping marked ready (event_state 1) to the callback and deletes it. */
public final class OfflinePingStore {
    private OfflinePingStore() {
    }

    public static void flush(SQLiteDatabase db, PingFlushCallback callback) {
        Cursor cursor = db.query("offline_buffered_pings", new String[]{"url"}, "event_state = ?", new String[]{"1"}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                callback.send(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        db.delete("offline_buffered_pings", "event_state = ?", new String[]{"1"});
    }
}
