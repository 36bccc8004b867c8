package unnamed;

/** Activates the fetched remote-config values once a fetch succeeded (a {@link SuccessContinuation}). */
public final class RemoteConfigActivateContinuation implements SuccessContinuation {
    public final RemoteConfigManager manager;

    public RemoteConfigActivateContinuation(RemoteConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public ConfigTask then(Object fetchResult) {
        return manager.activate();
    }
}
