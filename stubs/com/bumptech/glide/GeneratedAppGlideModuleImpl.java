package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

import unnamed.ImageRequestBuilder2;

/**
 * The app's Glide module, in the place where Glide's annotation processor would have put it. Glide
 * looks this class up by name; it makes every RequestManager an {@link ImageRequestBuilder2}, so
 * the app's casts of {@code Glide.with(..)} to that class hold.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return ImageRequestBuilder2::new;
    }
}
