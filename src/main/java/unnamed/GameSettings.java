package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.prisavan.learnarabic.Numbers.How_Many_Ducks;
import com.prisavan.learnarabic.Numbers.Where_the_numper;

import java.util.ArrayList;

/**
 * Two helpers of the game screens under one name.
 * <p>
 * Touch input of a drawn game scene ({@code new GameSettings(maxFingers)}): the scene hands every
 * MotionEvent to {@link #handleTouch}, and on each frame takes the touches collected since the
 * last frame ({@link #getEvents} and the same under other names) as {@link TouchPoint}s.
 * <p>
 * The win of a counting game ({@code new GameSettings(screen, celebration, choice, kind, flag)}),
 * heard as the listener of the praise and win sounds (see {@link ClickReceiver}): when the praise
 * ends and the win sound starts, the celebration animation is laid over the screen and played;
 * when the win sound ends, it goes away and the next round starts (4 the ducks game, 9 the
 * find-the-number game).
 */
public class GameSettings implements ClickReceiver {
    // ---- touch input ----
    private final int maxFingers;
    private ArrayList<TouchPoint> pending = new ArrayList<>();
    private ArrayList<TouchPoint> frame = new ArrayList<>();

    // ---- win celebration ----
    public final Activity screen;
    public final LottieAnimationView celebration;
    public final View choice;
    public final int kind;
    public final boolean flag;

    /** Touch input for up to maxFingers fingers at once. */
    public GameSettings(int maxFingers) {
        this.maxFingers = Math.max(1, maxFingers);
        this.screen = null;
        this.celebration = null;
        this.choice = null;
        this.kind = -1;
        this.flag = false;
    }

    /** The win of screen: celebration plays over it; choice is the picked answer. */
    public GameSettings(Activity screen, LottieAnimationView celebration, View choice, int kind, boolean flag) {
        this.maxFingers = 1;
        this.screen = screen;
        this.celebration = celebration;
        this.choice = choice;
        this.kind = kind;
        this.flag = flag;
    }

    // ---- touch input ----

    /** Collects the touches of event, one per finger it reports (down, up or move). */
    public synchronized void handleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL: {
                int index = event.getActionIndex();
                int type = (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
                        ? TouchPoint.DOWN : TouchPoint.UP;
                int finger = event.getPointerId(index);
                if (finger < maxFingers) {
                    pending.add(new TouchPoint(type, finger, event.getX(index), event.getY(index)));
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    int finger = event.getPointerId(i);
                    if (finger < maxFingers) {
                        pending.add(new TouchPoint(TouchPoint.MOVE, finger, event.getX(i), event.getY(i)));
                    }
                }
                break;
            default:
                break;
        }
    }

    /** Same as {@link #handleTouch(MotionEvent)}. */
    public void onTouch(MotionEvent event) {
        handleTouch(event);
    }

    /** Same as {@link #handleTouch(MotionEvent)}. */
    public void dispatch(MotionEvent event) {
        handleTouch(event);
    }

    /** The touches collected since the last call, oldest first. */
    public synchronized ArrayList<TouchPoint> getEvents() {
        ArrayList<TouchPoint> taken = pending;
        pending = frame;
        pending.clear();
        frame = taken;
        return taken;
    }

    /** Same as {@link #getEvents()}. */
    public ArrayList<TouchPoint> getTouchEvents() {
        return getEvents();
    }

    /** Same as {@link #getEvents()}. */
    public ArrayList<TouchPoint> getPointers() {
        return getEvents();
    }

    /** Same as {@link #getEvents()}. */
    public ArrayList<TouchPoint> getTouches() {
        return getEvents();
    }

    /** Same as {@link #getEvents()}. */
    public ArrayList<TouchPoint> getTouchPoints() {
        return getEvents();
    }

    // ---- win celebration ----

    @Override
    public void onStatus(int status) {
        if (screen == null || screen.isFinishing() || celebration == null) {
            return;
        }
        ViewGroup root = screen.findViewById(android.R.id.content);
        if (status == FIRST_DONE) {
            if (celebration.getParent() == null && root != null) {
                root.addView(celebration);
            }
            celebration.playAnimation();
        } else if (status == DONE) {
            celebration.cancelAnimation();
            if (celebration.getParent() instanceof ViewGroup) {
                ((ViewGroup) celebration.getParent()).removeView(celebration);
            }
            if (choice != null) {
                choice.setActivated(false);
            }
            nextRound();
        }
    }

    private void nextRound() {
        if (kind == 4 && screen instanceof How_Many_Ducks) {
            new HowManyDucksHolder((How_Many_Ducks) screen, 1).run();
        } else if (kind == 9 && screen instanceof Where_the_numper) {
            ((Where_the_numper) screen).chooseTargetNumber();
        }
    }
}
