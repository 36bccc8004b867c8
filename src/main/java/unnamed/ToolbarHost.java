package unnamed;

/** A Toolbar whose menu providers are kept in c0. */
public class ToolbarHost extends androidx.appcompat.widget.Toolbar {
    public final Providers c0 = new Providers();

    public ToolbarHost(android.content.Context context) {
        super(context);
    }

    /** The menu providers, in the order they were added. */
    public static final class Providers {
        public final java.util.concurrent.CopyOnWriteArrayList<vq0> v = new java.util.concurrent.CopyOnWriteArrayList<>();
    }
}
