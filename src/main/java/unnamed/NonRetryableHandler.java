/*
 * HandlerBase variant that treats every error as not retryable; everything else comes from the
 * base.
 */
package unnamed;

public final class NonRetryableHandler extends HandlerBase {

    public NonRetryableHandler(HandlerConfig config) {
        super(config);
    }

    @Override
    public final boolean isRetryable(Throwable error) {
        return false;
    }
}
