/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not available to
 * this build and cannot run here. Ads never load: every request ends in a "no fill" error.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/** An ad request: the extras a screen attaches to it. */
public class AdRequest {

    private final Map<Class<?>, Bundle> networkExtras;

    protected AdRequest(@NonNull Builder builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    public Bundle getNetworkExtrasBundle(@NonNull Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {

        final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public Builder() {
        }

        @NonNull
        public Builder addNetworkExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
