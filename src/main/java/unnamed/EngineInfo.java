package unnamed;

/** Facts about the engine's host (ads SDK). */
public class EngineInfo {
    public String version;
}
