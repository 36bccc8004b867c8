package unnamed;

/**
 * Hears the end of the question sound of AnimalsChoseWordByImageFragment: the animal's sound in
 * picture mode (kind 17) or the spoken direction in word mode (kind 18). Once it has played, the
 * idle countdown starts, so a child who does not answer gets a hint.
 */
public final class SoundEndListener implements ClickReceiver {
    public final int kind;
    public final AnimalsChoseWordByImageFragment fragment;

    public SoundEndListener(int kind, AnimalsChoseWordByImageFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onStatus(int status) {
        if (status != DONE || fragment.getActivity() == null || fragment.getActivity().isFinishing() || !fragment.isAdded()) {
            return;
        }
        fragment.startCountdown();
    }
}
