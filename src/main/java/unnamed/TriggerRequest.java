package unnamed;

import android.net.Uri;

/** A measurement trigger to register: its URI. */
public class TriggerRequest {
    public Uri uri;
}
