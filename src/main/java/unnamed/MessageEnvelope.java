package unnamed;

import android.content.Intent;

/** A received cloud message and its intent. */
public class MessageEnvelope {
    public final Intent intent;

    public MessageEnvelope(Intent intent) {
        this.intent = intent;
    }
}
