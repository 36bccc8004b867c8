package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/** Glide request options the app applies to images (for example rounded corners). */
public class AdRequestBuilder extends RequestOptions {

    public AdRequestBuilder() {
    }

    /**
     * Adds a bitmap transformation. A required one fails the load if it cannot be applied; an
     * optional one is skipped for resources it does not fit.
     */
    @NonNull
    public AdRequestBuilder transform(@NonNull Transformation<Bitmap> transformation, boolean required) {
        return (AdRequestBuilder) (required ? transform(transformation) : optionalTransform(transformation));
    }
}
