package unnamed;

import androidx.core.os.LocaleListCompat;

/** Builds the locale list for a language code chosen in the settings. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** The locale list holding just language (such as "ar" or "en"). */
    public static LocaleListCompat createLocale(String language) {
        return LocaleListCompat.forLanguageTags(language);
    }
}
