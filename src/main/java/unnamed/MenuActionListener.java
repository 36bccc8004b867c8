package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
  boolean onMenuItemSelected(dm1 menu, MenuItem item);

  void onMenuPrepared(dm1 menu);
}
