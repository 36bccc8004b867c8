/*
 * Plays two images sliding in from opposite sides of the window and back out again. onCreateView
 * builds four translation animators from half the decor view's width and chains them into
 * playbackSet. If building the animators throws, it sends events 1 and 2 to the host activity and
 * posts the error text to a remote error endpoint. cancelAnimations stops the stored animators and
 * clears them.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prisavan.learnarabic.R;

public class TransformationFragment extends BaseFragment {
    public BaseFragment listenerFragment;
    public ConstraintParams data;
    public int backgroundId;
    public ImageView startImage;
    public ImageView endImage;

    public ObjectAnimator slideOutAnimator;
    public AnimatorSet playbackSet;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_transformation, viewGroup, false);
        this.startImage = inflate.findViewById(R.id.fragment_transformation_1);
        this.endImage = inflate.findViewById(R.id.fragment_transformation_2);
        BaseBundle bundle2 = getArguments();
        if (bundle2 != null) {
            // The default 0 applies when the key is missing; without arguments backgroundId keeps
            // its previous value.
            this.backgroundId = bundle2.getInt("background_id", 0);
        }
        // With no activity attached, the view is returned with no animation.
        if (getActivity() != null) {
            ObjectAnimator slideInStart = null;
            ObjectAnimator slideInEnd = null;
            ObjectAnimator slideOutEnd = null;

            try {
                // For a decor width of 1080, the start image moves from -540 to 0 and the end
                // image from 540 to 0. A width of 0 gives no visible movement.
                slideInStart = ObjectAnimator.ofFloat(this.startImage, View.TRANSLATION_X, -(getActivity().getWindow().getDecorView().getWidth() / 2.0f), 0.0f);
                slideInStart.setInterpolator(new TweenInterpolator(1));

                slideInEnd = ObjectAnimator.ofFloat(this.endImage, View.TRANSLATION_X, getActivity().getWindow().getDecorView().getWidth() / 2.0f, 0.0f);
                slideInEnd.setInterpolator(new TweenInterpolator(1));

                // Only an end value is given, so this animator starts from the view's current
                // translation and moves out to minus half the width.
                this.slideOutAnimator = ObjectAnimator.ofFloat(this.startImage, View.TRANSLATION_X, -getActivity().getWindow().getDecorView().getWidth() / 2.0f);
                this.slideOutAnimator.setInterpolator(new TweenInterpolator(1));

                slideOutEnd = ObjectAnimator.ofFloat(this.endImage, View.TRANSLATION_X, getActivity().getWindow().getDecorView().getWidth() / 2.0f);
                slideOutEnd.setInterpolator(new TweenInterpolator(1));
            } catch (Exception e) {
                String extras = "Fragment_Transformation _145_" + e.toString();

                MediaType mediaType = null;
                try {
                    mediaType = MediaType.get("text/plain");
                } catch (IllegalArgumentException unused) {
                }
                RequestBody body = RequestBody.create(mediaType, extras);
                if (getActivity() != null && !getActivity().isFinishing() && this.listenerFragment != null) {
                    // Precondition: the host activity must implement TransformationHost, or this
                    // cast throws.
                    TransformationHost eventListener = (TransformationHost) getActivity();
                    if (eventListener != null) {
                        eventListener.onTransformationEvent(1, this.data, this.listenerFragment);
                    }
                }
                if (getActivity() != null && !getActivity().isFinishing() && this.listenerFragment != null) {
                    TransformationHost eventListener2 = (TransformationHost) getActivity();
                    if (eventListener2 != null) {
                        eventListener2.onTransformationEvent(2, this.data, this.listenerFragment);
                    }
                }
                // The error report needs the activity to build AdsRequestBody, so without one the
                // view is returned before any animation is set up.
                if (getActivity() == null) {
                    return inflate;
                }
                ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(getActivity()), body).enqueue(new RequestCallback(20));
            }

            // Runs whenever the last animator was created, even after a reported failure
            if (slideOutEnd != null && this.slideOutAnimator != null) {
                // Listener index 0 is attached to the start image's slide-in, index 1 to its
                // slide-out, and index 2 to the whole sequence.
                slideInStart.addListener(new TransitionAnimatorListener(this, 0));
                this.slideOutAnimator.addListener(new TransitionAnimatorListener(this, 1));

                AnimatorSet enterSet = new AnimatorSet();
                enterSet.playTogether(slideInStart, slideInEnd);
                AnimatorSet exitSet = new AnimatorSet();
                // Timing: enter waits 100 ms and runs for 1000 ms, then exit waits 200 ms and runs
                // for 1000 ms, about 2300 ms in total.
                exitSet.setDuration(1000L);
                enterSet.setDuration(1000L);
                exitSet.playTogether(this.slideOutAnimator, slideOutEnd);
                enterSet.setStartDelay(100L);
                exitSet.setStartDelay(200L);

                AnimatorSet sequence = new AnimatorSet();

                // Stored so that cancelAnimations can stop the running sequence later.
                this.playbackSet = sequence;
                sequence.playSequentially(enterSet, exitSet);

                this.playbackSet.addListener(new TransitionAnimatorListener(this, 2));
                this.playbackSet.start();
            }
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Each animator is cancelled before its listeners are removed, so the listeners still get the
     * cancel callbacks once. Setting the fields to null makes a repeated call do nothing.
     */
    public final void cancelAnimations() {
        AnimatorSet set = this.playbackSet;
        if (set != null) {
            set.cancel();
            this.playbackSet.removeAllListeners();
            this.playbackSet = null;
        }
        ObjectAnimator animator = this.slideOutAnimator;
        if (animator != null) {
            animator.cancel();
            this.slideOutAnimator.removeAllListeners();
            this.slideOutAnimator = null;
        }
    }
}
