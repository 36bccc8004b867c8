package unnamed;

import android.os.Bundle;

public final class ResultTask extends ResultHandler {
    public final Host host;

    public ResultTask(final Host host, final int n, final Bundle bundle) {
        super(host, n, bundle);
        this.host = host;
    }

    @Override
    public final void onResult(final ConnectionStatus connectionResult) {
        final Host host = this.host;
        host.getClass();
        host.resultListener.deliver(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean cancelTask() {
        // Cancelling still reports SUCCESS to the host's listener, and it always returns true.
        this.host.resultListener.deliver(ConnectionStatus.SUCCESS);
        return true;
    }
}
