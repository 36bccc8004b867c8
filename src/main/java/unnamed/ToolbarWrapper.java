package unnamed;

import android.view.View;
import android.view.Window;

/**
 * A toolbar as a window decoration: its view (a), its title (h), the window callback that hears
 * its menu items (k) and whether the menu has been prepared (l).
 */
public class ToolbarWrapper {
    public View a;
    public CharSequence h;
    public Window.Callback k;
    public boolean l;
}
