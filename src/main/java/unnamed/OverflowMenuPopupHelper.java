/*
 * Popup helper for a menu presenter, working in two modes: mode 1 shows the overflow menu and mode
 * 0 shows a submenu. Both constructors route presenter callbacks to the presenter's popup
 * callback. On dismissal each mode clears the presenter field for its kind of popup, so the
 * presenter no longer refers to a closed popup.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.prisavan.learnarabic.R;

public final class OverflowMenuPopupHelper extends androidx.appcompat.view.menu.MenuPopupHelper {
   public final int mode;
   public final MenuPresenter owner;

   public OverflowMenuPopupHelper(MenuPresenter presenter, Context context, MenuBuilder menu, View anchor) {
      super(context, menu, anchor, true, R.attr.actionOverflowMenuStyle, 0);
      this.mode = 1;
      this.owner = presenter;
      // 8388613 is Gravity.END, so the overflow popup aligns to the end edge of its anchor.
      this.setGravity(8388613);
      Object callback = presenter.popupPresenterCallback;
      this.setPresenterCallback((androidx.appcompat.view.menu.MenuPresenter.Callback)callback);

   }

   public OverflowMenuPopupHelper(MenuPresenter presenter, Context context, androidx.appcompat.view.menu.SubMenuBuilder subMenu, View anchor) {
      super(context, subMenu, anchor, false, R.attr.actionOverflowMenuStyle, 0);
      this.mode = 0;
      this.owner = presenter;
      // 0x20 marks the item as an action button; otherwise anchor to the overflow
      if (!((androidx.appcompat.view.menu.MenuItemImpl)subMenu.getItem()).isActionButton()) {
         View overflowButton = presenter.overflowButton;
         this.setAnchorView(overflowButton == null ? (View)presenter.menuView : overflowButton);
      }

      Object callback = presenter.popupPresenterCallback;
      this.setPresenterCallback((androidx.appcompat.view.menu.MenuPresenter.Callback)callback);

   }

   @Override
   public final void onDismiss() {
      switch(this.mode) {
      case 0:
         this.owner.actionButtonPopup = null;
         super.onDismiss();
         return;
      default:
         // Overflow mode also closes the owner's menu, passing true, before clearing
         // overflowPopup. Submenu mode only clears actionButtonPopup.
         MenuBuilder menu = this.owner.menu;
         if (menu != null) {
            menu.close(true);
         }

         this.owner.overflowPopup = null;
         super.onDismiss();
      }
   }
}
