package unnamed;

/** Loads resource ids as the URIs of those resources, through another loader. */
public class lh implements io1 {
    public final android.content.res.Resources resources;
    public final io1 uriLoader;

    public lh(android.content.res.Resources resources, io1 uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
