package unnamed;

/**
 * Runs a second after AnimalDragDropFragment's view is made (kind 0 on the activity's handler,
 * kind 1 on a handler of its own): when the child still needs help, an emitter shows the way from
 * the first picture to the shape.
 */
public final class DelayedStartTask implements Runnable {
    public final AnimalDragDropFragment fragment;
    public final int kind;

    public DelayedStartTask(AnimalDragDropFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || !fragment.isAdded()) {
            return;
        }
        if (fragment.helpLevel == 0) {
            AnimalDragDropFragment.startFloatingAnimation(fragment);
        }
    }
}
