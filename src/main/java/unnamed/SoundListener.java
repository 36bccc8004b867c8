package unnamed;

/**
 * Hears the end of AnimalDragDropFragment's spoken direction (kind 16): while the child may still
 * drag, the idle hint timer starts.
 */
public final class SoundListener implements ClickReceiver {
    public final int kind;
    public final AnimalDragDropFragment fragment;

    public SoundListener(int kind, AnimalDragDropFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onStatus(int status) {
        if (status != DONE || fragment.getActivity() == null || fragment.getActivity().isFinishing() || !fragment.isAdded()) {
            return;
        }
        if (fragment.touchEnabled) {
            fragment.startHintTimer();
        }
    }
}
