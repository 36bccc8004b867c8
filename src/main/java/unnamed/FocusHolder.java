package unnamed;

import android.media.AudioManager;

/** Holds the listener told when the app gains or loses the audio focus. */
public class FocusHolder {
    public AudioManager.OnAudioFocusChangeListener listener;
}
