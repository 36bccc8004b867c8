package unnamed;

import android.content.Context;

/** The language of the app's own texts, which every screen's resources are shown in. */
public final class LanguageHelper {
    private LanguageHelper() {
    }

    /** The display language (see {@link LocaleUtils#getDisplayLanguage(Context)}). */
    public static String getLanguage(Context context) {
        return LocaleUtils.getDisplayLanguage(context);
    }
}
