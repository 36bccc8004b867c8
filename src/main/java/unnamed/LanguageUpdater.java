package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/** Switches the language of the app's own texts, for every screen from now on. */
public final class LanguageUpdater {
    private LanguageUpdater() {
    }

    /** Makes locales the app's locales; screens opened after this use them. */
    public static void apply(LocaleListCompat locales) {
        AppCompatDelegate.setApplicationLocales(locales);
    }
}
