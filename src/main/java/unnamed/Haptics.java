package unnamed;

import android.os.VibrationEffect;

/** The short buzz that the tracing screens give when a button is pressed (API 26 and later). */
public final class Haptics {
    private Haptics() {
    }

    /** A 20 ms one-shot vibration at the default strength. */
    public static VibrationEffect clickEffect() {
        return VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
