package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A Glide target for a view, used to stop and clear what Glide shows in it
 * ({@link ImageRequestManager#track}). It draws nothing itself.
 */
public class ImageViewTarget extends CustomViewTarget<View, Drawable> {

    public ImageViewTarget(@NonNull View view) {
        super(view);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
    }
}
