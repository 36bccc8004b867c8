package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * The state of loading this app's record (see {@link RecordFactory}): the record once read (info),
 * whether loading still runs, the executor retries go to and the first retry's future.
 */
public class RecordLoader {
    public Context context;
    public volatile BaseRecord info;
    public volatile boolean running;
    public ExecutorService executor;
    public Future pendingFuture;
}
