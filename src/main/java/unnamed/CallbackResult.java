package unnamed;

/** A result handed to a {@link ResultListener}, such as the outcome of showing a rewarded ad. */
public final class CallbackResult {
}
