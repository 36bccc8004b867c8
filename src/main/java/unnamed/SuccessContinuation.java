package unnamed;

/** Work that follows the result of a successful {@link ConfigTask}, giving the next task. */
public interface SuccessContinuation {
    ConfigTask then(Object result) throws Exception;
}
