package unnamed;

/** Hears that the task loading a composition has finished. */
public interface CompositionCallback {
    void setCompositionResult(ConfigTask task);
}
