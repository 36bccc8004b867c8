package unnamed;

import android.os.Handler;

/** A thread with a looper, reached through its handler. */
public class LooperThread {
    public Handler handler;

    public void post(Runnable task) {
        handler.post(task);
    }
}
