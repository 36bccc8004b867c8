/*
 * Wraps its boundary in a new ReplyProxy on each call. The kind is stored but has no effect on the
 * result.
 */
package unnamed;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Makes the ReplyProxy peer of a reply boundary. */
public final class PeerFactory implements Callable<Object> {
    public final int kind;
    public final JsReplyProxyBoundaryInterface boundary;

    public PeerFactory(int kind, JsReplyProxyBoundaryInterface boundary) {
        this.kind = kind;
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new ReplyProxy(boundary);
    }
}
