package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** The future client of the signals service. */
public interface ClientFuture extends ListenableFuture<Object> {
}
