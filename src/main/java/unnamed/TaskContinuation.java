package unnamed;

/** Work that follows a completed {@link ConfigTask}, whatever its outcome, giving the next task. */
public interface TaskContinuation {
    ConfigTask then(ConfigTask task) throws Exception;
}
