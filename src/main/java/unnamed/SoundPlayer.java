package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;
import android.view.View;

import com.prisavan.learnarabic.R;

/**
 * Feedback for a tap on a button: a short press animation and the click sound (each on its own
 * call), which the
 * "tap sound" setting (preference "tap_sound", copied into {@link #tapSoundEnabled}) switches
 * off. Click sounds play through one SoundPool beside the voice of {@link SoundManager}.
 * Several names stand for one kind of feedback; each says which.
 */
public final class SoundPlayer {
    /** Whether taps make a sound; the settings screen and the main menu set it. */
    public static boolean tapSoundEnabled = true;

    private static final long PRESS_MILLIS = 90L;
    private static SoundPool pool;
    private static final SparseIntArray loaded = new SparseIntArray();
    private static final SparseIntArray pending = new SparseIntArray();

    private SoundPlayer() {
    }

    /** Plays res for a tap on view, if tap sounds are on. */
    public static void play(View view, int res) {
        playTap(view, res);
    }

    /** Same as {@link #play(View, int)}. */
    public static void playClick(View view, int res) {
        play(view, res);
    }

    /** Same as {@link #play(View, int)}. */
    public static void playSound(View view, int res) {
        play(view, res);
    }

    /** Same as {@link #play(View, int)}. */
    public static void playEffect(View view, int res) {
        play(view, res);
    }

    /** Same as {@link #play(View, int)}. */
    public static void t(View view, int res) {
        play(view, res);
    }

    /** Plays the usual click for a tap on view. */
    public static void playClick(View view) {
        play(view, R.raw.click_effect);
    }

    /** Shrinks the view a little and lets it spring back. */
    public static void animatePress(final View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(PRESS_MILLIS).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(PRESS_MILLIS).start();
            }
        }).start();
    }

    /** Same as {@link #animatePress(View)}. */
    public static void animateClick(View view) {
        animatePress(view);
    }

    /** Same as {@link #animatePress(View)}. */
    public static void prepare(View view) {
        animatePress(view);
    }

    /** Stops a running press animation and puts the view back to its size. */
    public static void cancel(View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    private static synchronized void playTap(View view, int res) {
        if (!tapSoundEnabled || view == null || res == 0) {
            return;
        }
        Context context = view.getContext().getApplicationContext();
        if (context == null) {
            context = view.getContext();
        }
        try {
            if (pool == null) {
                pool = new SoundPool.Builder()
                        .setMaxStreams(4)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_GAME)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build())
                        .build();
                pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        onLoaded(soundPool, sampleId, status);
                    }
                });
            }
            int sample = loaded.get(res, 0);
            if (sample != 0) {
                pool.play(sample, 1f, 1f, 1, 0, 1f);
            } else if (pending.indexOfValue(res) < 0) {
                // The first tap loads the sound and plays it once it is ready.
                pending.put(pool.load(context, res, 1), res);
            }
        } catch (RuntimeException e) {
            ErrorLogger2.log(e, new StringBuilder("tap sound "), String.valueOf(res));
        }
    }

    private static synchronized void onLoaded(SoundPool soundPool, int sampleId, int status) {
        int res = pending.get(sampleId, 0);
        pending.delete(sampleId);
        if (status == 0 && res != 0) {
            loaded.put(res, sampleId);
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
        }
    }
}
