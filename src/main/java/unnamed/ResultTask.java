/*
 * Passes connection results from the base task on to the host's result listener.
 */
package unnamed;

import android.os.Bundle;

public final class ResultTask extends ConnectionResultTask {
    public final ClientApi host;

    public ResultTask(final ClientApi host, final int n, final Bundle bundle) {
        super(host, n, bundle);
        this.host = host;
    }

    @Override
    public final void onResult(final ConnectionStatus connectionResult) {
        final ClientApi host = this.host;
        // Throws NullPointerException at this point if host is null.
        host.getClass();
        host.resultListener.onResult(connectionResult);
        System.currentTimeMillis();
    }

    @Override
    public final boolean cancelTask() {
        // Cancelling also reports SUCCESS to the listener and returns true.
        this.host.resultListener.onResult(ConnectionStatus.SUCCESS);
        return true;
    }
}
