package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.WeakHashMap;

/** View helpers used by the numbers screens: a layout size and a Glide resource load. */
public final class ViewHelpers {

    /** Animators started on views, by view; weak, so a view that goes away drops its entry. */
    public static final WeakHashMap<View, Object> animatorMap = new WeakHashMap<>();

    private ViewHelpers() {
    }

    /** Sets the view's layout width and height (for example -1, -1 to fill its parent). */
    public static void setLayoutSize(int width, int height, @NonNull View view) {
        ImageLoader.setLayoutSize(width, height, view);
    }

    /** Starts loading a drawable resource with the given request manager. */
    public static ImageRequest<Drawable> loadDrawable(int resourceId, @NonNull ImageRequestManager requests) {
        return ImageLoader.load(resourceId, requests);
    }
}
