package unnamed;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A small callback whose {@code kind} tells whose it is: the answer to an error report sent to the
 * backend (kinds 13, 16, 26), a failed remote-config activation (22), the answer to a purchase
 * acknowledgement (25), a spare logger (23). Every outcome is only logged.
 */
public final class Clock implements Callback, OnFailureCallback {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Log.d("ErrorReport", "report " + kind + " answered " + response.code());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.w("ErrorReport", "report " + kind + " not sent: " + t);
    }

    /** The remote config could not be fetched or activated; the defaults stay. */
    @Override
    public void onError(Exception e) {
        Log.w("RemoteConfig", "fetch and activate failed: " + e);
    }

    /** The outcome of acknowledging a purchase. */
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        Log.d("BillingClient", "acknowledge: " + result.responseCode + " " + result.debugMessage);
    }
}
