package unnamed;

/** A message from an ad page, with a reference to the web view that sent it. */
public class MessageParams {
    public final ViewRef webViewRef;

    public MessageParams(ViewRef webViewRef) {
        this.webViewRef = webViewRef;
    }

    /** Refers to a view. */
    public static class ViewRef {
        public final Object view;

        public ViewRef(Object view) {
            this.view = view;
        }
    }
}
