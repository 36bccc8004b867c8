package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prisavan.learnarabic.R;

/**
 * Shows the hint cloud of a game: a cloud picture of the given size, turned by the given angle,
 * centred on a point of the parent layout and moved by the given animator (the screens build the
 * animator; the emitter points it at the cloud and starts it). The cloud goes away when the
 * animation ends or when the screen stops the emitter.
 */
public class CloudEmitter {
    public final ViewGroup parent;
    public final Animator animator;
    public final Activity activity;
    private ImageView cloud;

    /**
     * Adds the cloud to parent at position index (its number of children puts it on top), centred
     * on (x, y), turned by angle degrees and size pixels wide and high, and starts animator on it.
     */
    public CloudEmitter(ViewGroup parent, int index, float x, float y, int angle, int size, Animator animator,
                        Activity activity) {
        this.parent = parent;
        this.animator = animator;
        this.activity = activity;
        if (parent == null || activity == null || activity.isFinishing()) {
            return;
        }
        int side = Math.max(size, 1);
        cloud = new ImageView(activity);
        cloud.setImageResource(R.drawable.cloud);
        cloud.setScaleType(ImageView.ScaleType.FIT_CENTER);
        cloud.setRotation(angle);
        cloud.setX(x - side / 2f);
        cloud.setY(y - side / 2f);
        parent.addView(cloud, Math.max(0, Math.min(index, parent.getChildCount())),
                new ViewGroup.LayoutParams(side, side));
        if (animator != null) {
            animator.setTarget(cloud);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    removeCloud();
                }
            });
            animator.start();
        }
    }

    /** Stops the animation and takes the cloud away. */
    public void stop() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        removeCloud();
    }

    /** Same as {@link #stop()}. */
    public void cancel() {
        stop();
    }

    /** Same as {@link #stop()}. */
    public void release() {
        stop();
    }

    /** Same as {@link #stop()}. */
    public void dismiss() {
        stop();
    }

    /** Same as {@link #stop()}. */
    public void dispose() {
        stop();
    }

    private void removeCloud() {
        View view = cloud;
        cloud = null;
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
