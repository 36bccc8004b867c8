/*
 * Each MediaPlayer completion runs one follow-up action, chosen by kind, with payload cast to the
 * type that action expects. Kinds 0 and 2 start another sound through SoundManager and kind 1
 * reports status 2 to a listener. Kinds 3 and 4 restart a SoundManager player while its shared
 * playCount stays under a limit. Any other kind runs a celebration step on a Swimming_Ducks
 * screen. kind and payload must agree, because a mismatched payload fails its cast only when
 * playback ends.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Numbers.Swimming_Ducks;
import com.prisavan.learnarabic.R;

public final class CompletionDispatcher implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object payload;

    public CompletionDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Object obj = this.payload;
        switch (this.kind) {
            case 0:
                PlayRequest playRequest = (PlayRequest) obj;
                ((SoundManager) playRequest.soundManager).play((Context) playRequest.context, playRequest.sound);
                return;
            case 1:
                ListenerHolder listenerHolder = (ListenerHolder) obj;
                if (listenerHolder.context != null) {
                    ClickReceiver clickReceiver = (ClickReceiver) listenerHolder.listener;
                    if (clickReceiver != null) {
                        clickReceiver.onStatus(2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ReplayRequest replayRequest = (ReplayRequest) obj;
                ClickReceiver receiver = (ClickReceiver) replayRequest.listener;
                if (receiver != null) {
                    // Status 1 is reported before the next sound starts, and the same receiver,
                    // possibly null, is handed to play so it hears that sound's completion too.
                    receiver.onStatus(1);
                }
                ((SoundManager) replayRequest.manager).play((Context) replayRequest.context, replayRequest.soundId, receiver);
                return;
            case 3:
                DispatchTask dispatchTask = (DispatchTask) obj;
                SoundManager soundManager = (SoundManager) dispatchTask.tertiary;
                MediaPlayer mainPlayer = soundManager.mediaPlayer;
                // Nothing happens once the main player is gone or the task has no primary value.
                if (mainPlayer != null && dispatchTask.primary != null) {
                    int count = soundManager.playCount;
                    // playCount caps the repeats: starting from 0, completions at counts 0, 1, 2
                    // and 3 each restart the player, so it plays five times in all, and the
                    // completion at count 4 reports status 2 to secondary instead; a negative
                    // count ends the chain silently.
                    if (count >= 4) {
                        ((ClickReceiver) dispatchTask.secondary).onStatus(2);
                        return;
                    } else if (count >= 0) {
                        soundManager.playCount = count + 1;
                        try {
                            mainPlayer.start();
                            return;
                        } catch (Exception e) {
                            ErrorLogger2.log(e, new StringBuilder(""), "here");
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                SoundManager holderManager = ((SoundHolder) obj).manager;
                MediaPlayer secondaryPlayer = holderManager.secondaryPlayer;
                if (secondaryPlayer != null) {
                    int count = holderManager.playCount;
                    // The secondary player shares playCount with case 3 but restarts only while
                    // the count is below 1, so from 0 it repeats once and the next completion does
                    // nothing.
                    if (count < 1) {
                        holderManager.playCount = count + 1;
                        try {
                            secondaryPlayer.start();
                            return;
                        } catch (Exception e) {
                            ErrorLogger2.log(e, new StringBuilder(""), "here");
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                Swimming_Ducks swimming_Ducks = (Swimming_Ducks) obj;
                // A finishing activity gets no new animation or sound.
                if (swimming_Ducks.isFinishing()) {
                    return;
                }
                int zero = Swimming_Ducks.ZERO;
                // The celebration runs only while the screen is active and currentIndex is 2.
                if (swimming_Ducks.isActive && swimming_Ducks.currentIndex == 2) {
                    View view = swimming_Ducks.parentLayout;
                    String str = swimming_Ducks.lottieAnimationId;
                    // The first earlier view found with this tag is removed before a new view is
                    // given the same tag.
                    View existing = view.findViewWithTag(str);
                    if (existing != null) {
                        swimming_Ducks.parentLayout.removeView(existing);
                    }
                    swimming_Ducks.animationView = new LottieAnimationView(swimming_Ducks);
                    swimming_Ducks.animationView.setTag(str);
                    // maxDuckCount grows by 2 and is clamped at 10, so 9 becomes 11 and then 10.
                    swimming_Ducks.maxDuckCount += 2;
                    if (swimming_Ducks.maxDuckCount > 10) {
                        swimming_Ducks.maxDuckCount = 10;
                    }
                    ImageLoader.applyLayoutSize(-1, -1, swimming_Ducks.animationView);
                    swimming_Ducks.animationView.setScaleType(ImageView.ScaleType.FIT_XY);
                    swimming_Ducks.animationView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);
                    SoundManager manager = SoundManager.getInstance();
                    int[] soundNames = LocaleUtils.getPraiseSounds(swimming_Ducks);
                    // A praise sound picked by RandomUtils.nextInt(3) is played with
                    // R.raw.win_kids and a WinCallback of kind 2 holding this screen.
                    manager.play(swimming_Ducks, soundNames[RandomUtils.nextInt(3)], R.raw.win_kids, new WinCallback(2, swimming_Ducks));
                    return;
                }
                return;
        }
    }
}
