/*
 * Room open-helper factory that rebuilds each named configuration with the no-backup flag set. It
 * uses its own stored context rather than the one in the configuration.
 */
package unnamed;

import android.content.Context;

public final class NoBackupRoomFactory implements OpenHelperFactory, ContextAware {
    public final Context appContext;

    public NoBackupRoomFactory(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public DatabaseHelper create(FrameworkOpenHelper configuration) {
        Context context = this.appContext;
        String databaseName = (String) configuration.databaseName;
        OpenHelperCallback callback = (OpenHelperCallback) configuration.callback;
        // A null or empty database name only logs a warning, and the method returns null instead
        // of a helper.
        if (databaseName != null && databaseName.length() != 0) {
            // The true argument becomes useNoBackupDirectory on the resulting helper.
            FrameworkOpenHelper noBackupConfiguration = new FrameworkOpenHelper(context, databaseName, callback, true);
            return new OpenHelperImpl((Context) noBackupConfiguration.context, (String) noBackupConfiguration.databaseName,
                    (OpenHelperCallback) noBackupConfiguration.callback, noBackupConfiguration.useNoBackupDirectory);
        }
        Logger2.warn("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }

    @Override // unnamed.ContextAware
    public void setContext(Object receiver) {
        ((ContextReceiver) receiver).setContext(this.appContext);
    }
}
