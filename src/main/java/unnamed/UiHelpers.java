package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/** Helpers of the quiz fragments: repeated animators and Glide resource loads. */
public final class UiHelpers {

    private UiHelpers() {
    }

    /** Sets the duration, repeat mode and repeat count, then starts the animator. */
    public static void configureAnimator(@NonNull ValueAnimator animator, long duration, int repeatMode, int repeatCount) {
        ImageLoader.startAnimator(animator, duration, repeatMode, repeatCount);
    }

    /** Starts loading a drawable resource with the given request manager. */
    public static ImageRequest<Drawable> loadImage(int resourceId, @NonNull ImageRequestManager requests) {
        return ImageLoader.load(resourceId, requests);
    }
}
