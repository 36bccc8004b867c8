package unnamed;

/** The web view settings to start with. */
public class StartupConfig {
    public Object settings;
}
