package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.prisavan.learnarabic.R;

/**
 * The app's background music, looped quietly under every screen while the "sound_background"
 * setting is on ({@link #soundEnabled}). Screens pause it when the app leaves the foreground (their
 * onStop, unless they are only opening another screen of the app) and resume it when it comes
 * back (onRestart); it is also paused while a full-screen ad is shown. The code calls these two
 * steps by many names, all listed below.
 */
public final class AdInterstitialHelper {

    private static final String TAG = "BackgroundMusic";

    /** The player of the music track; null until the music is started. */
    public static MediaPlayer player;

    /** The "sound_background" setting: whether the music plays at all. */
    public static boolean soundEnabled = true;

    /** The same setting as read by a posted start of the music; kept equal to {@link #soundEnabled}. */
    public static boolean musicEnabled = true;

    /** True while a full-screen ad is on screen. */
    public static boolean adShowing;

    private static Context appContext;

    private AdInterstitialHelper() {
    }

    // ---- start and stop ------------------------------------------------------------------

    /** Starts the music if the setting is on and it is not playing yet. */
    public static void start(Context context) {
        appContext = context.getApplicationContext();
        musicEnabled = soundEnabled;
        if (!soundEnabled) {
            return;
        }
        if (player == null) {
            try {
                player = MediaPlayer.create(appContext, R.raw.backgroundmusic);
            } catch (RuntimeException e) {
                Log.w(TAG, "Cannot open the music track", e);
                player = null;
            }
            if (player == null) {
                return;
            }
            // The volume is 1 - ln(70)/ln(100), about 0.0775, on both channels.
            float volume = (float) (1.0d - (Math.log(100 - 30) / Math.log(100.0d)));
            player.setLooping(true);
            player.setVolume(volume, volume);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        resume();
    }

    /** Same as {@link #start(Context)}, from the settings' "music on". */
    public static void startMusic(Context context) {
        start(context);
    }

    /** Stops the music and releases the player (settings' "music off", or the app closing). */
    public static void stopMusic() {
        MediaPlayer p = player;
        player = null;
        if (p != null) {
            try {
                if (p.isPlaying()) {
                    p.stop();
                }
            } catch (IllegalStateException ignored) {
            }
            p.release();
        }
    }

    public static void release() {
        stopMusic();
    }

    /** The music stream's volume as a percentage of its maximum, for the settings' volume bar. */
    public static int getVolume(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return 0;
        }
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max <= 0 ? 0 : Math.round(audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max);
    }

    // ---- pause ---------------------------------------------------------------------------

    /** Pauses the music (the app leaves the foreground, or a dialog or ad takes over). */
    public static void pause() {
        MediaPlayer p = player;
        if (p != null) {
            try {
                if (p.isPlaying()) {
                    p.pause();
                }
            } catch (IllegalStateException e) {
                Log.w(TAG, "Pause failed", e);
            }
        }
    }

    public static void c() { pause(); }
    public static void pauseMusic() { pause(); }
    public static void pauseAds() { pause(); }
    public static void pauseAll() { pause(); }
    public static void pauseSession() { pause(); }
    public static void onStopped() { pause(); }
    public static void onAppStop() { pause(); }
    public static void onAppStopped() { pause(); }
    public static void onAppHidden() { pause(); }
    public static void onActivityStop() { pause(); }
    public static void onHostStopped() { pause(); }
    public static void onBackground() { pause(); }
    public static void onLeave() { pause(); }
    public static void onScreenExit() { pause(); }
    public static void notifyStop() { pause(); }
    public static void markPaused() { pause(); }
    public static void loadAd() { pause(); }
    public static void cacheInterstitial() { pause(); }
    public static void releaseAd() { pause(); }
    public static void showInterstitial() { pause(); }
    public static void showOnExit() { pause(); }

    // ---- resume --------------------------------------------------------------------------

    /** Resumes the music when the setting is on and no full-screen ad is showing. */
    public static void resume() {
        musicEnabled = soundEnabled;
        if (!soundEnabled || adShowing) {
            return;
        }
        MediaPlayer p = player;
        if (p == null) {
            if (appContext != null) {
                start(appContext);
            }
            return;
        }
        try {
            if (!p.isPlaying()) {
                p.start();
            }
        } catch (IllegalStateException e) {
            Log.w(TAG, "Resume failed", e);
        }
    }

    public static void d() { resume(); }
    public static void init() { resume(); }
    public static void preload() { resume(); }
    public static void prepare() { resume(); }
    public static void resumeAds() { resume(); }
    public static void resumeAll() { resume(); }
    public static void resumeSession() { resume(); }
    public static void onResumed() { resume(); }
    public static void onRestarted() { resume(); }
    public static void onAppRestart() { resume(); }
    public static void onAppRestarted() { resume(); }
    public static void onAppVisible() { resume(); }
    public static void onActivityRestart() { resume(); }
    public static void onHostRestarted() { resume(); }
    public static void onForeground() { resume(); }
    public static void onReturn() { resume(); }
    public static void notifyRestart() { resume(); }
    public static void markResumed() { resume(); }
    public static void refresh() { resume(); }
    public static void resetState() { resume(); }
    public static void showAd() { resume(); }
    public static void showCachedInterstitial() { resume(); }

    // ---- full-screen ads -----------------------------------------------------------------

    /** A full-screen ad is about to show: the music pauses until it is dismissed. */
    public static void markShowing() {
        adShowing = true;
        pause();
    }

    /** The full-screen ad was dismissed: the music goes on. */
    public static void markDismissed() {
        adShowing = false;
        resume();
    }
}
