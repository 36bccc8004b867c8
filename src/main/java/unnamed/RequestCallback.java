package unnamed;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to an error report ({@code API.send_error_in_app}); {@code type} tells which screen
 * sent it. Nothing waits on the answer: it is only logged.
 */
public final class RequestCallback implements Callback {
    public final int type;

    public RequestCallback(int type) {
        this.type = type;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Log.d("ErrorReport", "report " + type + " answered " + response.code());
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.w("ErrorReport", "report " + type + " not sent: " + t);
    }
}
