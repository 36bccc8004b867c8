package unnamed;

/** The ad's stored state an ad web view is built with (ads SDK internal; passed through unchanged). */
public interface Storage {
}
