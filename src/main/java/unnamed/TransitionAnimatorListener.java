/*
 * Forwards a TransformationFragment's animation events to its images or to its host activity,
 * passing the fragment's data and listenerFragment with each notification. Each active branch
 * first returns early when the host activity is missing or finishing, or when the value that
 * branch needs, backgroundId or listenerFragment, is unset.
 */
package unnamed;

import android.animation.Animator;

/**
 * The type selects the behavior. Type 0 puts the fragment's background on both images at start.
 * Type 1 notifies 1 at start. Any other type notifies 0 at start and 2 at end.
 */
public final class TransitionAnimatorListener implements Animator.AnimatorListener {
    /**
     * Fixed at construction; any value other than 0 and 1 takes the default branch in both
     * callbacks.
     */
    public final int type;
    public final TransformationFragment fragment;

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

        switch (this.type) {
            case 0:
                // A backgroundId of 0 means there is no resource to apply.
                if (fragment.getHostActivity() == null || fragment.getHostActivity().isFinishing() || fragment.backgroundId == 0)
                    return;

                try {
                    fragment.startImage.setBackgroundResource(fragment.backgroundId);
                    fragment.endImage.setBackgroundResource(fragment.backgroundId);
                } catch (Exception ex) {
                    // The failure is reported through the app's API client and not rethrown.
                    String erroMsg = "Fragment_Transformation _211_" + ex.toString();
                    AdsRequestBody statsReportBody = new AdsRequestBody(fragment.getHostActivity());
                    ContentType textMediaType = null;

                    // If text/plain fails to parse, the media type stays null and is passed to
                    // RequestPayload.create as null.
                    try {
                        textMediaType = ContentType.parse("text/plain");
                    } catch (IllegalArgumentException ignored) {
                    }

                    RequestPayload bodyError = RequestPayload.create(textMediaType, erroMsg);

                    // enqueue sends the report asynchronously, and ErrorCallback(20) receives the
                    // outcome.
                    ApiClientHolder.getInstance().api.send_error_in_app(statsReportBody, bodyError).enqueue(new ErrorCallback(20));
                }
                break;
            case 1:
                if (fragment.getHostActivity() == null || fragment.getHostActivity().isFinishing() || fragment.listenerFragment == null)
                    return;

                // The host activity must implement TransformationHost, or this cast throws
                // ClassCastException.
                TransformationHost host = (TransformationHost) fragment.getHostActivity();

                if (host != null) {
                    host.notifyTransformation(1, fragment.data, fragment.listenerFragment);
                }
                break;
            default:
                if (fragment.getHostActivity() == null || fragment.getHostActivity().isFinishing() || fragment.listenerFragment == null)
                    return;

                TransformationHost transformationHost = (TransformationHost) fragment.getHostActivity();

                if (transformationHost != null) {
                    transformationHost.notifyTransformation(0, fragment.data, fragment.listenerFragment);
                }
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                break;
            case 1:
                break;
            default:
                if (fragment.getHostActivity() == null || fragment.getHostActivity().isFinishing() || fragment.listenerFragment == null)
                    return;

                TransformationHost host = (TransformationHost) fragment.getHostActivity();

                if (host != null) {
                    host.notifyTransformation(2, fragment.data, fragment.listenerFragment);
                }
                break;
        }
    }

    private void onAnimationResumed(Animator animation) {
    }

    private void onAnimationRewound(Animator animation) {
    }

    private void onAnimationTrim(Animator animation) {
    }


    private void onAnimationFrame(Animator animation) {
    }

    private void onAnimationSeeked(Animator animation) {
    }

    private void onAnimationLoop(Animator animation) {
    }

    private void onAnimationPaused(Animator animation) {
    }

    private void onAnimationReset(Animator animation) {
    }

    public TransitionAnimatorListener(TransformationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
