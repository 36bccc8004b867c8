/*
 * A static-only helper: load hands the context and id to AppCompatResources.getDrawable, which
 * also inflates vector drawables on older platforms.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Loads drawables the AppCompat way (vectors included). */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable load(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
