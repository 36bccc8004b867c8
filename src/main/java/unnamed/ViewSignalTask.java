package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

/** Asks the signals client for the signals of a view. The ads SDK is a stand-in: the answer is empty. */
public final class ViewSignalTask implements AsyncFunction<Object, Object> {
    public final SignalSource source;
    public final Context context;
    public final String request;
    public final View view;
    public final int kind;

    public ViewSignalTask(SignalSource source, Context context, String request, View view, int kind) {
        this.source = source;
        this.context = context;
        this.request = request;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public ListenableFuture<Object> apply(Object client) {
        return TaskUtil.immediateFuture("");
    }
}
