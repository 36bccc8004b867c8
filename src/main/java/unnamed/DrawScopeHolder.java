package unnamed;

/** A draw scope's settings: drawParams holds the size (position), canvas callback, density policy and format. */
public class DrawScopeHolder {
    public final DrawSettings drawParams = new DrawSettings();

    /** The settings of one draw scope. */
    public static final class DrawSettings {
        public long position;
        public DrawCallback callback;
        public DrawPolicy policy;
        public DrawFormat format;
    }
}
