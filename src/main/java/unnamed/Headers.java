package unnamed;

/** The request headers an ad web view is built with (ads SDK internal; passed through unchanged). */
public interface Headers {
}
