package unnamed;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A callback that only notes how something ended, {@code kind} telling which screen started it:
 * the answer to an error report ({@code API.send_error_in_app}) or the end of a sound.
 */
public final class ConfigSetupTask implements Callback<CommentRecord>, ClickReceiver {
    public final int kind;

    public ConfigSetupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<CommentRecord> call, Response<CommentRecord> response) {
        Log.d("ErrorReport", "report " + kind + " answered " + response.code());
    }

    @Override
    public void onFailure(Call<CommentRecord> call, Throwable t) {
        Log.w("ErrorReport", "report " + kind + " not sent: " + t);
    }

    @Override
    public void onStatus(int status) {
    }
}
