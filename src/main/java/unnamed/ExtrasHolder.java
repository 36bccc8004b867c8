package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/** The creation extras view models are made with. */
public final class ExtrasHolder {
    public static final CreationExtras DEFAULT = CreationExtras.Empty.INSTANCE;

    private ExtrasHolder() {
    }
}
