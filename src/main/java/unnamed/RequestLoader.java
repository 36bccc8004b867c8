package unnamed;

import android.content.Context;

/** Loads an ad request. The ads SDK is a stand-in here: every load fails politely. */
public class RequestLoader {
    public final int kind;
    public final Context context;
    public final RequestData data;

    public RequestLoader(int kind, Context context, RequestData data) {
        this.kind = kind;
        this.context = context;
        this.data = data;
    }

    public void load(LoadCallback callback) {
        callback.onFailure("Ads are not available in this build.");
    }
}
