/*
 * One shared single-thread executor, so submitted work runs in order, one task at a time.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The ads SDK's background executor. */
public final class BackgroundExecutors {
    public static final Executor DEFAULT = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));

    private BackgroundExecutors() {
    }
}
