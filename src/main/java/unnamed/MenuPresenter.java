package unnamed;

/**
 * Presents a menu with an overflow popup: the menu, the view that shows it, the overflow popup
 * while it is shown, and the pending request to open it.
 */
public class MenuPresenter {
    public MenuBuilder menu;
    public Object menuView;
    public OverflowMenuPopupHelper overflowPopup;
    public Object postedOpenRunnable;
    /** The overflow button, the submenu popup while it is shown, and the callback given to popups. */
    public android.view.View overflowButton;
    public OverflowMenuPopupHelper actionButtonPopup;
    public androidx.appcompat.view.menu.MenuPresenter.Callback popupPresenterCallback;
}
