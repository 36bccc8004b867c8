package unnamed;

/** Refers to a WebViewHolder. */
public class WebViewRef {
    public Object holder;
}
