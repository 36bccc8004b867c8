package unnamed;

import android.content.Context;

/**
 * Says a number of a numbers game aloud: the number's own sound (AppConstants.numberSound) through
 * SoundManager. The text may be written in any decimal digits (Arabic-Indic ones too).
 */
public final class NumberSpeaker {
    public final Context context;

    public NumberSpeaker(Context context) {
        this.context = context;
    }

    /** Plays the sound of the number written in value; text that is no number 1 or more says nothing. */
    public void say(String value) {
        int number;
        try {
            number = Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        if (number < 1) {
            return;
        }
        SoundManager.getInstance().play(context, AppConstants.numberSound(number - 1));
    }
}
