package unnamed;

/** Hears the errors of an ad web view's client; ads SDK internal. */
public interface Reporter {
}
