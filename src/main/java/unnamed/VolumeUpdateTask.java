/*
 * Runnable with two jobs chosen by kind. Kind 0 formats a value scaled from the volume and shows
 * it in a Sub_Final_buy screen's price text. Any other kind stores the volume on a shared volume
 * state and pushes it to every registered WebView listener.
 */
package unnamed;

import android.webkit.WebView;

import com.prisavan.learnarabic.Billing.Sub_Final_buy;

import java.util.Collections;
import java.util.Iterator;

public final class VolumeUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final float volume;

    public VolumeUpdateTask(Object target, float f, int i) {
        this.kind = i;
        this.target = target;
        this.volume = f;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The value handed to the format is the volume times 100 divided by 55, so 0.55
                // gives 1.0.
                String format = String.format("", Float.valueOf((this.volume * 100.0f) / 55.0f));
                Sub_Final_buy subFinalBuy = (Sub_Final_buy) this.target;
                subFinalBuy.price2TotalAfter.setText(format);
                return;
            default:
                SoundHolder soundHolder = (SoundHolder) this.target;
                HandlerSingleton volumeState = ((VolumeStateHolder) soundHolder.holder).volumeState;
                volumeState.scale = this.volume;
                // A missing callback is replaced by the shared default before the loop, so
                // listeners are never read from a null callback.
                if (volumeState.callback == null) {
                    volumeState.callback = CallbackDefaults.DEFAULT;
                }
                // The list is read through an unmodifiable view, so this loop cannot change it;
                // each listener's WebView gets a setDeviceVolume call with the new volume and that
                // listener's name.
                Iterator it = Collections.unmodifiableCollection(volumeState.callback.listeners).iterator();
                while (it.hasNext()) {
                    ViewRef viewRef = ((ListenerEntry) it.next()).view;
                    ScriptCaller bridge = ScriptCaller.INSTANCE;
                    WebView webView = viewRef.getWebView();
                    String str = viewRef.name;
                    bridge.evaluate(webView, "setDeviceVolume", new Object[]{Float.valueOf(this.volume), str});
                }
                return;
        }
    }
}
