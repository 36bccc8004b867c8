package unnamed;

/** The size settings of an ad web view. */
public class AppConfig {
    public final int width;
    public final int height;
    public final int flags;

    public AppConfig(int width, int height, int flags) {
        this.width = width;
        this.height = height;
        this.flags = flags;
    }
}
