package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A step that turns one future's value into another future. */
public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
