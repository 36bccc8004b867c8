package unnamed;

import android.content.Context;

/**
 * Makes the record that identifies an installed app version to a remote service. No such service
 * is reachable here, so the record is always empty (not valid), and the caller retries and then
 * gives up.
 */
public final class RecordFactory {
    private RecordFactory() {
    }

    public static BaseRecord create(Context context, String packageName, String versionCode) {
        return new BaseRecord();
    }
}
