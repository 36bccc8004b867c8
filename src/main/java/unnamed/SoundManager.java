package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.prisavan.learnarabic.R;

import java.util.concurrent.ExecutorService;

/**
 * Plays the app's sounds (R.raw ids) for every screen. One voice plays at a time on
 * {@link #mediaPlayer}: directions, names, praise; a new voice stops the one before. Effects
 * (buzzing bees, the train) play beside it on {@link #secondaryPlayer}, looping or not.
 * <p>
 * A {@link ClickReceiver} passed with a sound hears {@link ClickReceiver#DONE} when it has ended,
 * and, for a pair of sounds, {@link ClickReceiver#FIRST_DONE} when the first ends and the second
 * starts. A sound that cannot be played counts as ended at once, so that games go on without it.
 * (CompletionDispatcher takes the same steps for its own callers, through the members here.)
 * <p>
 * Several names stand for one way of playing; each says which.
 */
public final class SoundManager {
    private static final String TAG = "SoundManager";
    private static SoundManager instance;

    /** Background thread for effects started off the main thread (see Color_Train). */
    public static ExecutorService executor;

    /** The voice player; null when no voice has been played since the last stop. */
    public MediaPlayer mediaPlayer;
    /** The effect player; null when no effect plays. */
    public MediaPlayer secondaryPlayer;
    /**
     * How often an ended effect was played again: an effect that ends is started once more while
     * this is below 1 (set it to 0 to hear the next effect twice).
     */
    public int playCount = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private boolean voicePaused;
    private boolean effectPaused;

    private SoundManager() {
    }

    public static synchronized SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }

    // ---- volume ----

    /**
     * The player volume (0..1) for a percentage of the slider, on the usual logarithmic curve
     * so that equal steps sound equal: 100 is full volume, 50 about 0.15, 0 silence.
     */
    public static float volume(int percent) {
        if (percent >= 100) {
            return 1f;
        }
        if (percent <= 0) {
            return 0f;
        }
        return (float) (1 - Math.log(100 - percent) / Math.log(100));
    }

    /** Same as {@link #volume(int)}. */
    public static float volumeOf(int percent) {
        return volume(percent);
    }

    /** Same as {@link #volume(int)}. */
    public static float toVolume(int percent) {
        return volume(percent);
    }

    /** Same as {@link #volume(int)}. */
    public static float volumeFor(int percent) {
        return volume(percent);
    }

    /** Same as {@link #volume(int)}. */
    public static float scaleVolume(int percent) {
        return volume(percent);
    }

    /** Same as {@link #volume(int)}: the volume of the train effect. */
    public static float dpToPx(int percent) {
        return volume(percent);
    }

    // ---- one voice ----

    /** Plays res as the voice; the voice before it stops. */
    public synchronized void play(Context context, int res) {
        startVoice(context, res, null);
    }

    /** Plays the short win sound. */
    public void playSuccess() {
        if (appContext != null) {
            play(appContext, R.raw.win_kids);
        }
    }

    /** Stops the voice and loads res into the voice player without starting it. */
    public synchronized void prepare(Context context, int res) {
        stopVoice();
        remember(context);
        try {
            mediaPlayer = res != 0 ? MediaPlayer.create(context, res) : null;
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot load sound " + res, e);
            mediaPlayer = null;
        }
    }

    /** Plays res as the voice; listener hears DONE when it has ended. */
    public synchronized void play(Context context, int res, ClickReceiver listener) {
        startVoice(context, res, new End(End.TELL, context, listener, 0));
    }

    // ---- two voices, one after the other ----

    /**
     * Plays first, then second; listener hears FIRST_DONE between them and DONE at the end.
     */
    public synchronized void play(Context context, int first, int second, ClickReceiver listener) {
        startVoice(context, first, new End(End.THEN_TELL, context, listener, second));
    }

    /** Plays first, then second, with nobody to tell. */
    public synchronized void play(int first, int second, Context context) {
        startVoice(context, first, new End(End.THEN, context, null, second));
    }

    // ---- effects ----

    /**
     * Plays res as the effect at volume (0..1), looping when loop is set; the effect before it
     * stops. The voice goes on.
     */
    public synchronized void play(Context context, int res, boolean loop, float volume) {
        stopEffect();
        remember(context);
        MediaPlayer player = create(context, res);
        if (player == null) {
            return;
        }
        secondaryPlayer = player;
        try {
            player.setLooping(loop);
            player.setVolume(volume, volume);
            if (!loop) {
                player.setOnCompletionListener(new End(End.EFFECT_AGAIN, context, null, 0));
            }
            player.start();
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot play effect " + res, e);
            stopEffect();
        }
    }

    /** Stops the effect, making ready for the next one. */
    public synchronized void prepare() {
        stopEffect();
    }

    /** Stops the effect; the voice goes on. */
    public synchronized void stopEffects() {
        stopEffect();
    }

    // ---- stopping and pausing ----

    /** Stops the voice and the effect. */
    public synchronized void stop() {
        stopVoice();
        stopEffect();
    }

    /** Same as {@link #stop()}. */
    public void stopAll() {
        stop();
    }

    /** Stops the voice only. */
    public synchronized void stopPlayback() {
        stopVoice();
    }

    /** Stops everything and lets the players go. */
    public void release() {
        stop();
    }

    /** Pauses the voice and the effect where they are. */
    public synchronized void pause() {
        voicePaused = pausePlayer(mediaPlayer);
        effectPaused = pausePlayer(secondaryPlayer);
    }

    /** Same as {@link #pause()}. */
    public void pauseAll() {
        pause();
    }

    /** Goes on with what {@link #pause()} paused. */
    public synchronized void resume() {
        if (voicePaused && mediaPlayer != null) {
            startQuietly(mediaPlayer);
        }
        if (effectPaused && secondaryPlayer != null) {
            startQuietly(secondaryPlayer);
        }
        voicePaused = false;
        effectPaused = false;
    }

    // ---- inside ----

    /** What happens when a voice or an effect ends. */
    private final class End implements MediaPlayer.OnCompletionListener {
        static final int TELL = 1;
        static final int THEN_TELL = 2;
        static final int THEN = 3;
        static final int EFFECT_AGAIN = 4;

        final int kind;
        final Context context;
        final ClickReceiver listener;
        final int second;

        End(int kind, Context context, ClickReceiver listener, int second) {
            this.kind = kind;
            this.context = context;
            this.listener = listener;
            this.second = second;
        }

        @Override
        public void onCompletion(MediaPlayer player) {
            switch (kind) {
                case TELL:
                    if (listener != null) {
                        listener.onStatus(ClickReceiver.DONE);
                    }
                    break;
                case THEN_TELL:
                    if (listener != null) {
                        listener.onStatus(ClickReceiver.FIRST_DONE);
                    }
                    play(context, second, listener);
                    break;
                case THEN:
                    play(context, second);
                    break;
                default:
                    againOnce();
                    break;
            }
        }
    }

    /** Plays the ended effect once more while {@link #playCount} is below 1. */
    private synchronized void againOnce() {
        if (secondaryPlayer != null && playCount < 1) {
            playCount++;
            startQuietly(secondaryPlayer);
        }
    }

    private void remember(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private MediaPlayer create(Context context, int res) {
        if (context == null || res == 0) {
            return null;
        }
        try {
            return MediaPlayer.create(context, res);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot load sound " + res, e);
            return null;
        }
    }

    /** Starts res as the voice; onEnd runs when it ends, or at once (posted) if it cannot play. */
    private void startVoice(Context context, int res, MediaPlayer.OnCompletionListener onEnd) {
        stopVoice();
        remember(context);
        MediaPlayer player = create(context, res);
        if (player == null) {
            finishLater(onEnd);
            return;
        }
        mediaPlayer = player;
        try {
            if (onEnd != null) {
                player.setOnCompletionListener(onEnd);
            }
            player.start();
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot play sound " + res, e);
            stopVoice();
            finishLater(onEnd);
        }
    }

    private void finishLater(final MediaPlayer.OnCompletionListener onEnd) {
        if (onEnd != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onEnd.onCompletion(null);
                }
            });
        }
    }

    private void stopVoice() {
        voicePaused = false;
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        releaseQuietly(player);
    }

    private void stopEffect() {
        effectPaused = false;
        MediaPlayer player = secondaryPlayer;
        secondaryPlayer = null;
        releaseQuietly(player);
    }

    private static void releaseQuietly(MediaPlayer player) {
        if (player == null) {
            return;
        }
        try {
            player.setOnCompletionListener(null);
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "stop failed", e);
        }
        try {
            player.release();
        } catch (RuntimeException e) {
            Log.w(TAG, "release failed", e);
        }
    }

    private static boolean pausePlayer(MediaPlayer player) {
        if (player == null) {
            return false;
        }
        try {
            if (player.isPlaying()) {
                player.pause();
                return true;
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "pause failed", e);
        }
        return false;
    }

    private static void startQuietly(MediaPlayer player) {
        try {
            player.start();
        } catch (RuntimeException e) {
            Log.w(TAG, "resume failed", e);
        }
    }
}
