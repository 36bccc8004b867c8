package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The app's Glide request (its generated "GlideRequest"): a {@link RequestBuilder} made by
 * {@link ImageRequestManager}, with the short steps the screens chain before {@code into}. The
 * steps that name no option ({@code S}, {@code T}, {@code c}, {@code applyDefaults} ...) keep the
 * request as it is; the screens' images are plain drawable resources.
 */
public class ImageRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    public ImageRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @Override
    public ImageRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> options) {
        return (ImageRequest<TranscodeType>) super.apply(options);
    }

    @NonNull
    @Override
    public ImageRequest<TranscodeType> centerCrop() {
        return (ImageRequest<TranscodeType>) super.centerCrop();
    }

    @NonNull
    @Override
    public ImageRequest<TranscodeType> fitCenter() {
        return (ImageRequest<TranscodeType>) super.fitCenter();
    }

    /** Scales the image to fit inside the view. */
    public ImageRequest<TranscodeType> fit() {
        return fitCenter();
    }

    public ImageRequest<TranscodeType> S() {
        return this;
    }

    public ImageRequest<TranscodeType> T() {
        return this;
    }

    public ImageRequest<TranscodeType> c() {
        return this;
    }

    public ImageRequest<TranscodeType> j() {
        return this;
    }

    public ImageRequest<TranscodeType> applyDefaults() {
        return this;
    }

    public ImageRequest<TranscodeType> applyOptions() {
        return this;
    }

    public ImageRequest<TranscodeType> applyDefaultOptions() {
        return this;
    }

    public ImageRequest<TranscodeType> withDefaults() {
        return this;
    }

    public ImageRequest<TranscodeType> withDefaultOptions() {
        return this;
    }

    public ImageRequest<TranscodeType> applyIconOptions() {
        return this;
    }

    public ImageRequest<TranscodeType> asSized() {
        return this;
    }

    public ImageRequest<TranscodeType> configure() {
        return this;
    }

    public ImageRequest<TranscodeType> prepare() {
        return this;
    }
}
