/*
 * Callback contract for menu item selection and menu preparation.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
  boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);

  void onMenuPrepared(MenuBuilder menu);
}
