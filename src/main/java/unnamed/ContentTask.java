package unnamed;

/** Deferred work that waits on a consent check: its context and the two parts it checks. */
public class ContentTask {
    public android.content.Context context;
    public Object primary;
    public Object secondary;
}
