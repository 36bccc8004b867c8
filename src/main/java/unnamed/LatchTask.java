/*
 * Completion callback that counts its latch down once for each event, letting a thread waiting on
 * that latch go on.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/** Counts a latch down once a task completes. */
public final class LatchTask implements OnCompleteCallback {
    public final int kind;
    public final CountDownLatch latch;

    public LatchTask(int kind, CountDownLatch latch) {
        this.kind = kind;
        this.latch = latch;
    }

    /**
     * Success and failure release the latch alike; kind is not read here.
     */
    @Override
    public void onEvent(ConfigTask task) {
        latch.countDown();
    }
}
