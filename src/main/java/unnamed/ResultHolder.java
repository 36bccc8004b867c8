package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

/**
 * A result that arrives later: a ListenableFuture (WorkManager's AbstractFuture) that listeners can be
 * added to and that can be handed to futures that accept a ListenableFuture.
 */
public class ResultHolder<V> extends AbstractFuture<V> {
    public final int kind;

    public ResultHolder(int kind) {
        this.kind = kind;
    }

    /** A result that is there at once. */
    public static <V> ResultHolder<V> completed(V value) {
        ResultHolder<V> holder = new ResultHolder<>(0);
        holder.set(value);
        return holder;
    }
}
