package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The ads SDK's own interstitial ad class, with its link to the ad ({@link #immersiveModeListener}).
 * The ads SDK is a stand-in here and loads no ad, so none of these is made by a load; the class
 * keeps what callers read from a loaded ad.
 */
public class InterstitialAdImpl extends InterstitialAd {

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean immersiveMode;

    /** The link to the ad; null when the ad has none. */
    @Nullable
    public ImmersiveModeListener immersiveModeListener;

    public InterstitialAdImpl(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
        this.immersiveModeListener = enabled -> immersiveMode = enabled;
    }

    @NonNull
    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Nullable
    @Override
    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    @Override
    public void setFullScreenContentCallback(@Nullable FullScreenContentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setImmersiveMode(boolean immersiveModeEnabled) {
        try {
            if (immersiveModeListener != null) {
                immersiveModeListener.setImmersiveMode(immersiveModeEnabled);
            }
        } catch (RemoteException e) {
            AppLogger.error("#007 Could not call remote method.", e);
        }
    }

    /** There is no ad content to show: the callback hears that showing failed. */
    @Override
    public void show(@NonNull Activity activity) {
        if (callback != null) {
            callback.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError(
                    0, "The ad is not ready.", "com.google.android.gms.ads"));
        }
    }

    public boolean isImmersiveMode() {
        return immersiveMode;
    }
}
