package unnamed;

/**
 * Points back at the {@link SoundManager} whose effect player ended, so that the effect can be
 * played once more (see {@link CompletionDispatcher}); or holds another owner object.
 */
public final class SoundHolder {
    public final SoundManager manager;
    public final Object holder;

    public SoundHolder(SoundManager manager) {
        this.manager = manager;
        this.holder = null;
    }

    public SoundHolder(Object holder) {
        this.manager = holder instanceof SoundManager ? (SoundManager) holder : null;
        this.holder = holder;
    }
}
