/*
 * Wraps one non-null Context to serve Drawable resources and intent checks: it names Drawable as
 * its resource class, loads drawables through ImageLoader2 using the held context, and builds
 * targets and sources around that same context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ContextDrawableHolder
implements DrawableHolder,
IntentChecker,
ViewFactory {
    public final Context context;

    public ContextDrawableHolder(Context context) {
        StateHolder2.checkNotNullWithMessage(context, "Context can not be null");
        this.context = context;
    }

    @Override
    public Class getResourceClass() {
        return Drawable.class;
    }

    @Override
    public Object getSource() {
        return OpenDelegate.create(this.context);
    }

    @Override
    public Object loadDrawable(int n, Resources.Theme theme, Resources resources) {
        Context context = this.context;
        return ImageLoader2.loadDrawable(context, context, n, theme);
    }

    @Override
    public void recycle(Object resource) {
        resource = (Drawable)resource;
    }

    public boolean canHandleIntent(Intent intent) {
        StateHolder2.checkNotNullWithMessage(intent, "Intent can not be null");
        // XOR with true negates isEmpty, so this is true when at least one activity resolves the
        // intent.
        return this.context.getPackageManager().queryIntentActivities(intent, 0).isEmpty() ^ true;
    }

    @Override
    public ResourceTarget createTarget(CloudEmitter cloudEmitter) {
        return new DrawableTarget(this.context, this);
    }

    /**
     * Unlike the first constructor, this one does no null check and ignores its boolean.
     */
    public ContextDrawableHolder(Context context, boolean unchecked) {
        this.context = context;
    }
}
