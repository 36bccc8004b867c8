package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

/** Asks the signals client for the signals string. The ads SDK is a stand-in: the answer is empty. */
public final class SignalTask implements AsyncFunction<Object, Object> {
    public final int kind;
    public final SignalSource source;
    public final Context context;

    public SignalTask(int kind, SignalSource source, Context context) {
        this.kind = kind;
        this.source = source;
        this.context = context;
    }

    @Override
    public ListenableFuture<Object> apply(Object client) {
        return TaskUtil.immediateFuture("");
    }
}
