package unnamed;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Callback of a fire-and-forget report to the backend: the answer is only logged. */
public class ResponseCallback implements Callback<CommentRecord> {
    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<CommentRecord> call, Response<CommentRecord> response) {
        Log.d("ResponseCallback", "report sent: " + response.code());
    }

    @Override
    public void onFailure(Call<CommentRecord> call, Throwable error) {
        Log.w("ResponseCallback", "report failed", error);
    }
}
