package unnamed;

/** Configuration of a mediated ad: the adapter's VersionInfo. */
public class AdConfigHolder {
    public Object versionInfo;
}
