package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** The ads SDK's JavaScript engine: a web view and the handlers of messages its scripts send. */
public class JavascriptEngine {
    private static final Handler UI = new Handler(Looper.getMainLooper());

    public AdCallback2 webView;
    public final Map<String, Object> handlers = new HashMap<>();

    public void registerHandler(String path, Object handler) {
        handlers.put(path, handler);
    }

    public static void runOnUi(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            UI.post(task);
        }
    }
}
