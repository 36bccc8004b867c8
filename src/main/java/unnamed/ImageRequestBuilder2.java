package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The request manager that Glide makes for the app (its generated "GlideRequests"): every
 * {@code Glide.with(..)} returns one, through the app's Glide module.
 */
public class ImageRequestBuilder2 extends ImageRequests {

    public ImageRequestBuilder2(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
