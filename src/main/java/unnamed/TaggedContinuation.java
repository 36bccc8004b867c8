package unnamed;

/** Kind 1: whatever the delivery's outcome, the result code is -1 (delivered by binding). */
public class TaggedContinuation implements TaskContinuation {
    public final int kind;

    public TaggedContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public ConfigTask then(ConfigTask task) {
        return ConfigTask.forResult(-1);
    }
}
