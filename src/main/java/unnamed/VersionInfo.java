package unnamed;

/** The version of the ads interface that a remote module or adapter speaks. */
public final class VersionInfo {
    public static int version = 0;
}
