package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;

/**
 * Static entry points to the app's Glide request manager ({@link ImageRequestBuilder2}) for a
 * view, a fragment or a context.
 */
public final class ImageLoader2 {

    private ImageLoader2() {
    }

    /** The request manager of the screen or fragment that holds the view. */
    public static ImageRequestBuilder2 with(@NonNull View view) {
        return (ImageRequestBuilder2) Glide.with(view);
    }

    /** The request manager that follows the fragment's lifecycle. */
    public static ImageRequestBuilder2 with(@NonNull Fragment fragment) {
        return (ImageRequestBuilder2) Glide.with(fragment);
    }

    /** The request manager for a context (an activity or the application). */
    public static ImageRequestBuilder2 with(@NonNull Context context) {
        return (ImageRequestBuilder2) Glide.with(context);
    }

    public static ImageRequestBuilder2 forFragment(@NonNull Fragment fragment) {
        return with(fragment);
    }

    public static ImageRequestBuilder2 forView(@NonNull View view) {
        return with(view);
    }

    public static ImageRequestBuilder2 from(@NonNull View view) {
        return with(view);
    }

    public static ImageRequestBuilder2 A(@NonNull View view) {
        return with(view);
    }

    public static ImageRequestBuilder2 asRequestBuilder(@NonNull View view) {
        return with(view);
    }

    /** A drawable resource, resolved against the given theme of the target context. */
    public static Drawable loadDrawable(Context ourContext, Context targetContext, int id, Resources.Theme theme) {
        return DrawableDecoderCompat.getDrawable(targetContext != null ? targetContext : ourContext, id, theme);
    }

    /**
     * The dynamically loaded code module of a Google service. None is installed here: every
     * instantiate call fails, and callers treat that as "module not available".
     */
    public static DynamicModule load(Context context) {
        return new DynamicModule();
    }

    /** A code module that is not installed. */
    public static final class DynamicModule {
        public Object instantiate(String className) {
            throw new IllegalStateException("Module not available: " + className);
        }
    }
}
