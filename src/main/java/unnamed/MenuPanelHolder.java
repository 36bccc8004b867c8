package unnamed;

import android.view.Window;

/** The menu panels of one window, and whether the window has an action bar. */
public class MenuPanelHolder {
    public MenuPanel[] panels;
    public boolean hasActionBar;
    public Window window;
    public boolean destroyed;

    /** Tells the window's callback that a panel was closed, unless the holder is destroyed. */
    public void notifyPanelClosed(int featureId, MenuPanel panel, MenuBuilder menu) {
        if (panel != null && !panel.isOpen) {
            return;
        }
        if (!destroyed && window != null && window.getCallback() != null && menu != null) {
            window.getCallback().onPanelClosed(featureId, menu);
        }
    }

    /** Closes the panel; closeAll also closes the panel's whole menu. */
    public void closePanel(MenuPanel panel, boolean closeAll) {
        if (closeAll && panel.menu != null) {
            panel.menu.close(true);
        }
        panel.isOpen = false;
    }
}
