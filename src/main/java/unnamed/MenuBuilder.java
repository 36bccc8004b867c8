package unnamed;

import android.content.Context;

/**
 * AppCompat's menu model as the app's menu callbacks see it: the real MenuBuilder, with the
 * listener that hears item selections ({@link #callback}) kept where those callbacks read it.
 */
public class MenuBuilder extends androidx.appcompat.view.menu.MenuBuilder {
    public MenuActionListener callback;

    public MenuBuilder(Context context) {
        super(context);
    }

    /** The root menu: this one, or the menu a submenu belongs to. */
    public MenuBuilder k() {
        androidx.appcompat.view.menu.MenuBuilder root = getRootMenu();
        return root instanceof MenuBuilder ? (MenuBuilder) root : this;
    }
}
