package unnamed;

/** Replies to the page that posted a message. */
public class ReplyProxy {
    public final org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface boundary;

    public ReplyProxy(org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public void postMessage(String message) {
        boundary.postMessage(message);
    }
}
