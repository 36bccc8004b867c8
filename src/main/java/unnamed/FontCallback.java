package unnamed;

import androidx.core.content.res.ResourcesCompat;

/** Told when a font resource has loaded or failed (the AndroidX font callback). */
public abstract class FontCallback extends ResourcesCompat.FontCallback {
}
