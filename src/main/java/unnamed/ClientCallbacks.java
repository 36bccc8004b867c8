package unnamed;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer handler of the app's fire-and-forget server calls (error reports and the like): the
 * answer itself is not needed, a failure is only logged. {@code kind} tells which call it was.
 */
public final class ClientCallbacks<T> implements Callback<T> {
    private static final String TAG = "ClientCallbacks";

    public final int kind;

    public ClientCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()) {
            Log.w(TAG, "call " + kind + " answered " + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.w(TAG, "call " + kind + " failed", t);
    }

    /** Logs an error that a call reported without a call object. */
    public static void report(Object error) {
        Log.w(TAG, "reported: " + error);
    }
}
