package unnamed;

import android.content.Context;

/** A submenu of a {@link MenuBuilder}, shown by its own popup. */
public class SubMenuModel extends MenuBuilder {
    public PopupHelper menuHelper;
    public Object popupHelper;

    public SubMenuModel(Context context) {
        super(context);
    }

    /** The popup that shows a submenu, with the presenter that fills it. */
    public static class PopupHelper {
        public Presenter presenter = new Presenter();

        public Presenter getPresenter() {
            return presenter;
        }
    }

    /** Fills a popup with menu items; expanded while the popup shows. */
    public static class Presenter {
        public boolean expanded;

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }
    }
}
