/*
 * Animator listener for the fruits shopping fragment that acts only when an animation ends. Type 0
 * re-enables touch on the fragment and starts its help timer. Type 1 cancels the fragment's
 * animations and restarts the help timer, but only if touch is already enabled. Any other type
 * adds a new star image centred in the activity's parent layout, sized like star4, and moves it
 * over one second to star4's position. Each branch first checks that the fragment is attached and
 * its activity is not finishing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import com.prisavan.learnarabic.R;

public final class AnimatorStepListener implements Animator.AnimatorListener {
    /**
     * Selects the branch in each callback: 0, 1, or any other value.
     */
    public final int type;

    public final FruitsShoppingFragment owner;

    public AnimatorStepListener(FruitsShoppingFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    private void logAnimatorEvent(Animator animation) { }

    private void clearAnimatorState(Animator animation) { }

    private void resetAnimatorState(Animator animation) { }

    private void pauseAnimatorState(Animator animation) { }

    private void resumeAnimatorState(Animator animation) { }

    private void cancelAnimatorState(Animator animation) { }

    private void finishAnimatorState(Animator animation) { }

    private void prepareAnimatorState(Animator animation) { }

    private void releaseAnimatorState(Animator animation) { }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (type) {
            case 0:

                break;
            case 1:

                break;
            default:

        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (type) {
            case 0:
                // Skips the work when the fragment is detached or its activity is finishing, since
                // both branches touch fragment state.
                if (owner.getActivity() != null && !owner.getActivity().isFinishing() && owner.isAdded()) {
                    // Allow touch
                    owner.touchEnabled = true;
                    owner.startHelpTimer();
                }

                break;
            case 1:
                // Type 1 also needs touchEnabled, so it does nothing while input is still locked.
                if (owner.getActivity() != null && !owner.getActivity().isFinishing() && owner.isAdded() && owner.touchEnabled) {
                    owner.cancelAnimations();
                    owner.startHelpTimer();
                }

                break;
            default:
                if (owner.getActivity() != null && !owner.getActivity().isFinishing() && owner.isAdded()) {
                    // Casts the owner's activity to All_Fruits_Activity, so this branch needs that
                    // activity class.
                    All_Fruits_Activity allActivity = (All_Fruits_Activity) owner.getActivity();
                    if (allActivity != null) {
                        Image_View_Width_Same_Height_By_Width_Default starImage = new Image_View_Width_Same_Height_By_Width_Default(allActivity);
                        starImage.setIs_height(true);

                        // star parameters
                        ConstraintParams z = new ConstraintParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, 0);

                        // Get the current star params
                        ConstraintParams back_z = (ConstraintParams) allActivity.star4.getLayoutParams();
                        z.matchConstraintPercentHeight = back_z.matchConstraintPercentHeight;
                        z.matchConstraintPercentWidth = back_z.matchConstraintPercentWidth;

                        // 50%
                        z.verticalBias = 0.5f;
                        z.horizontalBias = 0.5f;
                        z.startToStart = allActivity.parentLayout.getId();
                        z.endToEnd = allActivity.parentLayout.getId();
                        z.topToTop = allActivity.parentLayout.getId();
                        z.bottomToTop = allActivity.adsContainer.getId();

                        // RTL
                        starImage.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

                        // Picture is on now
                        ImageLoader.with(starImage).load(R.drawable.ic_star_active).applyOptions().into(starImage);

                        // Set the size and orientation
                        starImage.setLayoutParams(z);

                        // Add to parent
                        allActivity.parentLayout.addView(starImage);

                        // positions
                        PropertyValuesHolder rx = PropertyValuesHolder.ofFloat("x", allActivity.parentLayout.getPivotX(), allActivity.star4.getX());
                        PropertyValuesHolder ry = PropertyValuesHolder.ofFloat("y", allActivity.parentLayout.getPivotY(), allActivity.star4.getY());

                        // Stored on the activity's starAnimator. The pause and end listeners get
                        // the activity, the new star and the number 4.
                        allActivity.starAnimator = ObjectAnimator.ofPropertyValuesHolder(starImage, rx, ry);

                        // Duration of movement
                        allActivity.starAnimator.setDuration(1000);

                        allActivity.starAnimator.addPauseListener(new StarPauseListener(allActivity, starImage, 4));
                        allActivity.starAnimator.addListener(new StarAnimationListener(allActivity, starImage, 4));

                        // Start the animation
                        allActivity.starAnimator.start();

                    }
                }

                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (type) {
            case 0:

                break;
            case 1:

                break;
            default:

        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (type) {
            case 0:

                break;
            case 1:

                break;
            default:

        }
    }
}
