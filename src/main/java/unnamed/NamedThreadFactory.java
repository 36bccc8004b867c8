/*
 * ThreadFactory that names each new thread from a prefix chosen by threadKind and a shared atomic
 * counter, so threads made concurrently still get distinct numbers.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter;
    public final int threadKind;

    /**
     * Ignores its argument and fixes kind 1, with numbering from 1.
     */
    public NamedThreadFactory(ThreadConfig threadConfig) {
        this.threadKind = 1;
        this.threadCounter = new AtomicInteger(1);
    }

    public NamedThreadFactory(int threadKind) {
        this.threadKind = threadKind;
        // Kind 2 numbers from 1; every other kind numbers from 0.
        switch (threadKind) {
            case 2:
                this.threadCounter = new AtomicInteger(1);
                return;
            default:
                this.threadCounter = new AtomicInteger(0);
                return;
        }
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.threadKind) {
            default: {
                int n = this.threadCounter.getAndIncrement();
                // Kinds other than 0 and 1, such as 2, land here; the builder is presized for the
                // 14-character prefix plus the digits of n, so n = 3 gives room for 15.
                String name = ImageLoader.appendTextAndInt(n, "AdWorker(NG) #", new StringBuilder(String.valueOf(n).length() + 14));
                return new Thread(runnable, name);
            }
            case 1: {
                int n = this.threadCounter.getAndIncrement();
                String name = ImageLoader.appendTextAndInt(n, "AdWorker(SCION_TASK_EXECUTOR) #", new StringBuilder(String.valueOf(n).length() + 31));
                return new Thread(runnable, name);
            }
            case 0: 
        }
        Thread thread = new Thread(runnable);
        thread.setName("arch_disk_io_" + this.threadCounter.getAndIncrement());
        return thread;
    }
}
