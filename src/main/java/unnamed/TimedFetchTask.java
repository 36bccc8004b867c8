/*
 * Waits a bounded time for the result stored under "gs" in a shared map. If it is present, its
 * state and timestamp are copied into the MediaInfo held by a shared guard. The tracer is started
 * at the beginning and always finished, and the listed failures are reported to it. The task
 * returns null in every case.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TimedFetchTask implements TaskCallable {
    public final Map results;
    public final Guard lock;
    public final Tracer tracer;
    public final long timeoutMs;

    @Override
    public final Object call() {
        try {
            this.tracer.start();
            // A missing "gs" entry skips the copy. A value that is not a ResultHolder throws
            // ClassCastException, which is caught below.
            Future future = (ResultHolder) this.results.get("gs");
            if (future != null) {
                // Blocks up to timeoutMs milliseconds. A null result also leaves the shared
                // MediaInfo unchanged.
                MediaInfo info = (MediaInfo) future.get(this.timeoutMs, TimeUnit.MILLISECONDS);
                if (info != null) {
                    Guard lock = this.lock;
                    // Both setters run inside one synchronized block on the guard, each preceded
                    // by copyOnWrite, so others locking the guard see both fields change together.
                    synchronized (lock) {
                        lock.copyOnWrite();
                        ((MediaInfo) lock.instance).setState(info.getState());
                        long timestamp = info.getTimestamp();
                        lock.copyOnWrite();
                        ((MediaInfo) lock.instance).setTimestamp(timestamp);
                    }
                }
            }
            return null;
        } catch (ClassCastException e) {
            // Each caught failure goes to the tracer, and the call still returns null, the same as
            // on success.
            this.tracer.fail(e);
        } catch (InterruptedException e) {
            this.tracer.fail(e);
        } catch (ExecutionException e) {
            this.tracer.fail(e);
        } catch (TimeoutException e) {
            this.tracer.fail(e);
        } finally {
            // finish runs on every path, including exceptions not caught above.
            this.tracer.finish();
        }
        return null;
    }

    public TimedFetchTask(Guard lock, Map results, ItemData itemData, PageData pageData) {
        this.results = results;
        this.lock = lock;
        this.tracer = pageData.newTracer(112);
        // The wait limit is fixed at construction from the item data.
        this.timeoutMs = itemData.getTimeoutMs();
    }
}
