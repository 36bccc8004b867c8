package unnamed;

/** Hosts the web views whose text is read (ads SDK). */
public class WebViewTextHost {
}
