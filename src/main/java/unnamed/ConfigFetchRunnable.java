package unnamed;

/**
 * Applies the remote-config settings ({@code settings}, kept as given) to the stand-in
 * {@link RemoteConfigManager}.
 */
public final class ConfigFetchRunnable implements Runnable {
    public final RemoteConfigManager manager;
    public final Object settings;

    public ConfigFetchRunnable(RemoteConfigManager manager, Object settings) {
        this.manager = manager;
        this.settings = settings;
    }

    @Override
    public void run() {
        manager.settingsApplied = true;
    }
}
