package unnamed;

import android.os.IBinder;

/** How an overlay is shown: window, ad field, gravity, margin, width and app id. */
public class OverlayParams {
    public IBinder windowToken;
    public String adField;
    public int layoutGravity;
    public float layoutVerticalMargin;
    public int windowWidthPx;
    public String appId;
}
