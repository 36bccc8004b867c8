/*
 * WebView client that handles the death of the render process once per playback host. It detaches
 * and destroys the ad web view, then reports the loss and error 10003 through the view's cache.
 * Calls after the first only return true.
 */
package unnamed;

import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

public final class RenderProcessGoneClient extends AdWebViewClient {

    public RenderProcessGoneClient(PlaybackHost playbackHost, Cache cache, boolean enabled, Reporter reporter) {
        super(playbackHost, cache, enabled, reporter);
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        boolean crashed = detail.didCrash();
        int rendererPriority = detail.rendererPriorityAtExit();
        PlaybackHost host = this.playbackHost;
        // compareAndSet makes the cleanup run only for the first loss; the flag stays set even
        // when the config check below returns early.
        if (host.renderProcessGoneHandled.compareAndSet(false, true)) {
            if ((Boolean) ConfigHolder.instance.flags.get(ConfigKeys.renderProcessGoneFlag)) {
                // With the config flag on, nothing is cleaned up and false tells the framework the
                // loss was not handled.
                return false;
            }

            WebMRAM webView = host.webView;

            // The view is removed from its parent before destroy, so a dead WebView does not stay
            // in the layout.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();

            // Carries the renderer priority at exit and whether the process crashed, both read
            // before the handled check.
            RenderProcessGoneInfo crashInfo = new RenderProcessGoneInfo(rendererPriority, crashed);

            Cache cache = webView.cache;
            cache.notifyEvent(crashInfo);
            cache.notifyError(10003);
        }
        return true;
    }

}
