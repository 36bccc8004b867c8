/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not available to
 * this build and cannot run here. Ads never load: every request ends in a "no fill" error.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A banner view. It shows nothing: {@link #loadAd} reports a "no fill" error to the listener on the
 * main thread, so a screen goes on as it does when no ad is available.
 */
public abstract class BaseAdView extends FrameLayout {

    private static final String TAG = "Ads";

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    protected BaseAdView(@NonNull Context context) {
        super(context);
    }

    protected BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(@NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(@NonNull AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(@NonNull AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /** Requests a banner: none is ever served, the listener hears "no fill". */
    public void loadAd(@NonNull AdRequest adRequest) {
        Log.i(TAG, "Banner request for " + adUnitId + ": no ads in this build");
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) {
                listener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Stops the view for good; no listener call follows. */
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
