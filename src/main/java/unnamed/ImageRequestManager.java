package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.target.Target;

/**
 * The app's Glide request manager: a {@link RequestManager} whose requests are
 * {@link ImageRequest}s. Glide makes {@link ImageRequestBuilder2}, the class below this one, for
 * every screen (see the app's Glide module), so {@code Glide.with(..)} can be cast to this type.
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public <ResourceType> ImageRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new ImageRequest<>(glide, this, resourceClass, context);
    }

    @NonNull
    @Override
    public ImageRequest<Drawable> asDrawable() {
        return (ImageRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @Override
    public ImageRequest<Bitmap> asBitmap() {
        return (ImageRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable Integer resourceId) {
        return (ImageRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequest<Drawable>) super.load(drawable);
    }

    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (ImageRequest<Drawable>) super.load(bitmap);
    }

    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable String path) {
        return (ImageRequest<Drawable>) super.load(path);
    }

    @NonNull
    @Override
    public ImageRequest<Drawable> load(@Nullable Object model) {
        return (ImageRequest<Drawable>) super.load(model);
    }

    /** Stops the request of a target and clears what it shows. */
    public void track(@NonNull Target<?> target) {
        clear(target);
    }
}
