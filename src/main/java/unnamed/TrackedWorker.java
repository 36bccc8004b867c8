package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * The state of a worker that waits for its constraints before it runs its delegate: the lock, whether
 * the constraints are unmet, and the future of its result.
 */
public class TrackedWorker {
    public final Object mLock = new Object();
    public volatile boolean mAreConstraintsUnmet;
    public final SettableFuture<ListenableWorker.Result> mFuture = SettableFuture.create();
}
