package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * A result that arrives later: a ListenableFuture (Guava's AbstractFuture) that listeners can be
 * added to and that can be handed to futures that accept a ListenableFuture.
 */
public class ResultHolder<V> extends AbstractFuture<V> {
    public final int kind;

    public ResultHolder(int kind) {
        this.kind = kind;
    }
}
