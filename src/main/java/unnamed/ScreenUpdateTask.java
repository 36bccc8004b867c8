/*
 * Runnable that updates an AnimalsChoseWordByImageFragment when run, with kind choosing the work.
 * Each branch does nothing once the fragment's activity is gone or finishing.
 */
package unnamed;

import com.prisavan.learnarabic.R;

public final class ScreenUpdateTask implements Runnable {

    public final int kind;
    public final AnimalsChoseWordByImageFragment owner;

    public ScreenUpdateTask(AnimalsChoseWordByImageFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {

        switch (this.kind) {

            // Kinds 0 and 1 behave the same: the zoom hint starts only while helpLevel is 0.
            case 0: {
                if (owner.getActivity() == null
                        || owner.getActivity().isFinishing()) break;
                if (owner.helpLevel == 0) {
                    AnimalsChoseWordByImageFragment.startZoomAnimation(owner);
                }
                break;
            }

            case 1: {
                if (owner.getActivity() == null
                        || owner.getActivity().isFinishing()) break;
                if (owner.helpLevel == 0) {
                    AnimalsChoseWordByImageFragment.startZoomAnimation(owner);
                }
                break;
            }

            // Every other kind resets all three image choices to the elevated square background,
            // and also skips a destroyed activity.
            default: {
                if (owner.getActivity() == null
                        || owner.getActivity().isDestroyed()
                        || owner.getActivity().isFinishing()) break;
                owner.firstImage.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                owner.secondImage.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                owner.thirdImage.setBackgroundResource(R.drawable.btn_bacjground_square_elev);
                break;
            }
        }
    }
}
