package unnamed;

import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** Future helpers over WorkManager's SettableFuture. */
public final class TaskUtil {
    private TaskUtil() {
    }

    /** A future that already holds {@code value}. */
    public static <V> ListenableFuture<V> immediateFuture(V value) {
        SettableFuture<V> future = SettableFuture.create();
        future.set(value);
        return future;
    }

    /** Once {@code input} completes, the future that {@code function} makes of its value. */
    public static ListenableFuture transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        SettableFuture<Object> result = SettableFuture.create();
        input.addListener(() -> {
            try {
                result.setFuture(function.apply(input.get()));
            } catch (Exception e) {
                result.setException(e instanceof java.util.concurrent.ExecutionException ? e.getCause() : e);
            }
        }, executor);
        return result;
    }
}
