package unnamed;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

/**
 * Runs on WorkManager's task thread: asks the foreground updater to show the worker's
 * notification, and completes result with the outcome of that request.
 */
public class NotificationTask implements Runnable {
    public final WorkForegroundUpdater updater;
    public final SettableFuture<Void> result;
    public final UUID id;
    public final ForegroundInfo info;
    public final Context context;
    public final int kind;

    public NotificationTask(WorkForegroundUpdater updater, SettableFuture<Void> result, UUID id, ForegroundInfo info, Context context, int kind) {
        this.updater = updater;
        this.result = result;
        this.id = id;
        this.info = info;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            result.setFuture(updater.setForegroundAsync(context, id, info));
        } catch (Throwable error) {
            result.setException(error);
        }
    }
}
