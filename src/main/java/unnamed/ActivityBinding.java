package unnamed;

/** An activity together with the handler that posts its follow-up work. */
public class ActivityBinding {
    public final LocalizedActivity activity;
    public final android.os.Handler handler;

    public ActivityBinding(LocalizedActivity activity, android.os.Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
