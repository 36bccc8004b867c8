package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Hides a window's system bars: {@link #controller} does it, and {@link #execute()} does it again
 * (run by {@link RunnableTask} when the bars came back).
 */
public final class Runner {
    public final Window window;
    public final View view;
    public final Object controller;

    public Runner(Window window, View view) {
        this.window = window;
        this.view = view;
        this.controller = new CoroutineUtils(new WindowInsetsControllerCompat(window, view));
    }

    public void execute() {
        ((CoroutineUtils) controller).apply();
    }
}
