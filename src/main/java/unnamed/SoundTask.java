package unnamed;

import android.content.Context;

import com.prisavan.learnarabic.R;

/** Starts the train's effect sound on {@link SoundManager#executor}, off the main thread. */
public final class SoundTask implements Runnable {
    public final SoundManager manager;
    public final Context context;
    public final float volume;

    public SoundTask(SoundManager manager, Context context, float volume) {
        this.manager = manager;
        this.context = context;
        this.volume = volume;
    }

    @Override
    public void run() {
        manager.play(context, R.raw.train_effect, false, volume);
    }
}
