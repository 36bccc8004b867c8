package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Another name the code uses for the app's Glide request manager, with entry points that find the
 * manager for a view.
 */
public class ImageRequests extends ImageRequestManager {

    public ImageRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /** The request manager of the screen or fragment that holds the view. */
    public static ImageRequestBuilder2 with(@NonNull View view) {
        return ImageLoader2.with(view);
    }

    /** Same as {@link #with(View)}. */
    public static ImageRequestBuilder2 forView(@NonNull View view) {
        return ImageLoader2.with(view);
    }
}
