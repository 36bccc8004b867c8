/*
 * Failure listener that resends a JSON payload: it hands the context, the URL from the headers,
 * the payload's JSON text and the callback's listener to the shared sender in AppGlobals.
 */
package unnamed;

import android.content.Context;

public final class JsonSendTask implements AdFailureListener {
    public final int kind;
    public final Context context;
    public final Headers config;
    public final Network2 data;
    public final SendCallback callback;

    public JsonSendTask(Context context, Headers config, Network2 data, SendCallback callback, int i) {
        this.kind = i;
        this.context = context;
        this.config = config;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void sendJson() {
        // Both branches make the identical send, so the kind value does not change behaviour.
        switch (this.kind) {
            case 0:
                AppGlobals.services.sender.send(this.context, this.config.url, this.data.json.toString(), this.callback.listener);
                return;
            default:
                AppGlobals.services.sender.send(this.context, this.config.url, this.data.json.toString(), this.callback.listener);
                return;
        }
    }

}
