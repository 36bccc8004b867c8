package unnamed;

/** Cache of an ad web view (empty). */
public class EngineCache {
}
