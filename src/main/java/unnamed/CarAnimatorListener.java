package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.prisavan.learnarabic.Colors.Learning_Games_Coloring_Cars;

/**
 * Keeps the state of one car of Learning_Games_Coloring_Cars in step with its drive: 1 while its
 * animator runs, 0 (waiting) once the drive has ended or was cancelled.
 */
public final class CarAnimatorListener extends AnimatorListenerAdapter {
    public final Learning_Games_Coloring_Cars activity;
    public final int index;

    public CarAnimatorListener(Learning_Games_Coloring_Cars activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ((CarHolder) activity.carHolders.get(index)).state = 1;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((CarHolder) activity.carHolders.get(index)).state = 0;
    }
}
