package unnamed;

import android.view.MenuItem;

/** Hears a click on a menu item; answers whether it handled it. */
public interface MenuItemClickHandler {
    boolean onMenuItemClick(MenuItem item);
}
