package unnamed;

import android.content.Context;

/** An open helper for the database of one name, handing the work to the helper it wraps. */
public class NamedOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final Object callback;
    public final OpenHelper delegate;

    public NamedOpenHelper(Context context, String name, Object callback, OpenHelper delegate) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.delegate = delegate;
    }
}
