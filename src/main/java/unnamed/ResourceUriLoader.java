package unnamed;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Loads a resource id by turning it into an android.resource URI and handing that to the URI
 * loader (delegate).
 */
public final class ResourceUriLoader implements DataLoader {
    public final Resources resources;
    public final Object delegate;

    public ResourceUriLoader(Resources resources, Object delegate) {
        this.resources = resources;
        this.delegate = delegate;
    }

    /** The android.resource URI of a resource id. */
    public Uri uriOf(int resourceId) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(resourceId))
                .appendPath(resources.getResourceTypeName(resourceId))
                .appendPath(resources.getResourceEntryName(resourceId))
                .build();
    }
}
