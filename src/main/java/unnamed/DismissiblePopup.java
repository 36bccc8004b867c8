/*
 * Contract for a popup that exposes its content view, visibility, showing and dismissal.
 */
package unnamed;

public interface DismissiblePopup {
    ContentView getContentView();

    boolean isShowing();

    void dismiss();

    void show();
}
