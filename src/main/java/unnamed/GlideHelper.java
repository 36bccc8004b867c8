package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/** Finds the app's Glide request manager for a fragment or a view. */
public final class GlideHelper {

    private GlideHelper() {
    }

    public static ImageRequestBuilder2 withFragment(@NonNull Fragment fragment) {
        return ImageLoader2.with(fragment);
    }

    public static ImageRequestBuilder2 withView(@NonNull View view) {
        return ImageLoader2.with(view);
    }
}
