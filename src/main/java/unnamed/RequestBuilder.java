/*
 * Wraps a new RequestData built with each builder.
 */
package unnamed;

import android.os.Bundle;

/** Builds an ad load request's data. */
public class RequestBuilder {
    public final int kind;
    public final RequestData data = new RequestData();

    public RequestBuilder(int kind) {
        this.kind = kind;
    }

    public RequestBuilder setExtras(Bundle extras) {
        // A later call replaces the earlier bundle; returning this lets calls chain.
        data.extras = extras;
        return this;
    }
}
