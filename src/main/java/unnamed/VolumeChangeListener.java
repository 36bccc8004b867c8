package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * The volume bar in Settings: moving it sets the device's music volume (the stream the app's
 * sounds and background music play on) to the same share of its maximum as the bar shows.
 */
public final class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser || seekBar.getMax() <= 0) {
            return;
        }
        AudioManager audio = (AudioManager) seekBar.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return;
        }
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(progress * max / (float) seekBar.getMax()), 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
