package unnamed;

import android.content.Context;
import android.view.View;

import com.prisavan.learnarabic.R;

/**
 * Popup helper with two modes: 1 for the overflow menu, 0 for an action-button submenu. The mode
 * decides which owner field onDismiss clears.
 */
public final class OverflowMenuPopupHelper extends MenuPopupHelper {
   public final int mode;
   public final ActionMenuPresenter owner;

   public OverflowMenuPopupHelper(ActionMenuPresenter presenter, Context context, MenuBuilder menu, View anchor) {
      super(context, menu, anchor, true, R.attr.actionOverflowMenuStyle, 0);
      this.mode = 1;
      this.owner = presenter;
      this.mDropDownGravity = 8388613;
      // The presenter callback is copied to the helper and, when a popup already exists, to that
      // popup too.
      Object callback = presenter.mPopupPresenterCallback;
      this.mPresenterCallback = (MenuPresenter.Callback)callback;
      MenuPopup popup = this.mPopup;
      if (popup != null) {
         popup.setCallback((MenuPresenter.Callback)callback);
      }

   }

   public OverflowMenuPopupHelper(ActionMenuPresenter presenter, Context context, SubMenuBuilder subMenu, View anchor) {
      super(context, subMenu, anchor, false, R.attr.actionOverflowMenuStyle, 0);
      this.mode = 0;
      this.owner = presenter;
      // 0x20 marks the item as an action button; otherwise anchor to the overflow
      if ((subMenu.mItem.mFlags & 0x20) != 32) {
         View overflowButton = presenter.mOverflowButton;
         // With no overflow button, the menu view is used as the anchor.
         this.mAnchorView = overflowButton == null ? (View)presenter.mMenuView : overflowButton;
      }

      Object callback = presenter.mPopupPresenterCallback;
      this.mPresenterCallback = (MenuPresenter.Callback)callback;
      MenuPopup popup = this.mPopup;
      if (popup != null) {
         popup.setCallback((MenuPresenter.Callback)callback);
      }

   }

   @Override
   public final void onDismiss() {
      switch(this.mode) {
      case 0:
         this.owner.mActionButtonPopup = null;
         super.onDismiss();
         return;
      default:
         // Dismissing the overflow closes the whole menu before the owner's reference is cleared.
         MenuBuilder menu = this.owner.mMenu;
         if (menu != null) {
            menu.close(true);
         }

         this.owner.mOverflowPopup = null;
         super.onDismiss();
      }
   }
}
