/*
 * Runnable that, by kind, retries a target or plays a wrong-answer sound on its activity. Kinds 0
 * and 1 call retry only when the target still has an activity and is ready. Kind 2 and every other
 * kind also require the activity not to be finishing, then play the entry at
 * RandomUtils.nextInt(3) of LocaleUtils.getWrongSounds, passing a ComponentDispatcher for kind 2
 * or a MultiCallbackListener otherwise, each built with 16 and this task.
 */
package unnamed;

public final class DelayedRetryTask implements Runnable {
    public final int kind;
    public final RetryTarget target;

    public DelayedRetryTask(RetryTarget target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (this.target.getActivity() != null && this.target.isReady()) {
                    this.target.retry();
                    return;
                }
                return;
            case 1:
                if (this.target.getActivity() != null && this.target.isReady()) {
                    this.target.retry();
                    return;
                }
                return;
            case 2:
                if (this.target.getActivity() == null || this.target.getActivity().isFinishing() || !this.target.isReady()) {
                    return;
                }
                SoundManager.getInstance().play(this.target.getActivity(),
                        LocaleUtils.getWrongSounds(this.target.getActivity())[RandomUtils.nextInt(3)],
                        new ComponentDispatcher(16, this));
                return;
            default:
                if (this.target.getActivity() == null || this.target.getActivity().isFinishing() || !this.target.isReady()) {
                    return;
                }
                SoundManager.getInstance().play(this.target.getActivity(),
                        LocaleUtils.getWrongSounds(this.target.getActivity())[RandomUtils.nextInt(3)],
                        new MultiCallbackListener(16, this));
                return;
        }
    }
}
