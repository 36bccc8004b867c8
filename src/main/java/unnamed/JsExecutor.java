package unnamed;

/** Runs a script. */
public interface JsExecutor {
    void execute(String script);
}
