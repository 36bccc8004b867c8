/*
 * Declares a callback channel offering iteration, a single receive, cancellation with a cause, and
 * a shared defaults instance.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Channel extends ResponseCallback {
    ReceiveIterator iterator();

    Object receive();

    void cancel(CancellationException cause);

    ChannelDefaults Companion = ChannelDefaults.INSTANCE;
}
