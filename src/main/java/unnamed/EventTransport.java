package unnamed;

import android.content.Context;

/** The transport that log events are sent through: its priority, context and package. */
public class EventTransport {
    /** Version of the transport, as text. */
    public static final String version = "1";
    public final int priority;
    public final Context context;
    public final String packageName;

    public EventTransport(int priority, Context context, String packageName) {
        this.priority = priority;
        this.context = context;
        this.packageName = packageName;
    }
}
