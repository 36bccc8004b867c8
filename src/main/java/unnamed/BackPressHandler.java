/*
 * Handles a back press by switching on the action code fixed at construction and casting the
 * stored target to the screen type that case expects. Code 0 serves a FragmentStack: it runs
 * pending actions, then pops the stack if the stack's own callback is enabled, and otherwise
 * passes the press to the host's dispatcher. Most other codes mark the screen, disable its
 * pendingTask callback when one is set, and finish it. Codes 2 and 3 show an interstitial ad and
 * leave the rest to a callback, code 9 returns to Start_Screen, and code 20 shows an exit prompt.
 * A target whose type does not match its action fails the cast with ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter;
import com.prisavan.learnarabic.Alphabet.Missing_Letter;
import com.prisavan.learnarabic.Alphabet.Sort_Same_Letters_of_Word;
import com.prisavan.learnarabic.Alphabet.Spell_The_Word;
import com.prisavan.learnarabic.Colors.Learning_Games_Coloring_Cars;
import com.prisavan.learnarabic.Fruits.Fruits;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import com.prisavan.learnarabic.Fruits.Fruits_Drag_And_Drop;
import com.prisavan.learnarabic.Fruits.Fruits_Shopping;
import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;
import com.prisavan.learnarabic.Game.Kids_Memory_Games;
import com.prisavan.learnarabic.Game.Order_Letters_of_words;
import com.prisavan.learnarabic.Game.Puzzle.Puzzle_Game_Shape;
import com.prisavan.learnarabic.Game.Simon_Game;
import com.prisavan.learnarabic.MainActivity_plus;
import com.prisavan.learnarabic.Numbers.How_Many_Ducks;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.Numbers.Swimming_Ducks;
import com.prisavan.learnarabic.Numbers.Where_the_numper;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Setting.Settings;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;

public final class BackPressHandler extends BackPressedCallback {
  /**
   * Object acted on; its runtime type must be the one its action's case casts to, e.g. action 5
   * needs a How_Many_Ducks.
   */
  public final Object target;
  /**
   * Selects the case in handleOnBackPressed; any value outside 0 to 21 takes the default branch,
   * which expects a Where_the_numper target.
   */
  public final int action;

  /**
   * Fragment-stack form: action is fixed at 0 and false is passed to the superclass constructor.
   */
  public BackPressHandler(FragmentStack fragmentStack) {
    super(false);
    action = 0;
    this.target = fragmentStack;
  }

  /**
   * Activity form: true is passed to the superclass constructor, and action picks a case from 1 to
   * 21, or the default for any other value.
   */
  public BackPressHandler(LocalizedActivity target, int action) {
    super(true);
    this.action = action;
    this.target = target;
  }

  @Override
  public final void handleOnBackPressed() {
    int actionCopy = this.action;
    Object targetCopy = this.target;

    switch (actionCopy) {
      case 0:
      {
        FragmentStack dispatcher = (FragmentStack) targetCopy;
        // Pending actions run first, with true, so that both the enabled check and the pop see the
        // stack's current state.
        dispatcher.executePendingActions(true);
        // Pops only while the stack's own callback is enabled; otherwise the press is handed to
        // the host activity's dispatcher so another handler can take it.
        if (dispatcher.backPressedCallback.isEnabled()) {
          dispatcher.popBackStackImmediate();
        } else {
          dispatcher.host.getOnBackPressedDispatcher().onBackPressed();
        }
        return;
      }
      case 1:
        {
          Fruits activity = (Fruits) targetCopy;
          // The task callback is disabled before the activity finishes; a null task is skipped and
          // the finish still happens.
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 2:
        {
          Fruits_Chose_Word_By_Image activity = (Fruits_Chose_Word_By_Image) targetCopy;
          // Does not finish here. What happens next is left to the DelegatingCallback
          // passed to show_ads.
          activity.hasPendingAction = true;
          com.prisavan.learnarabic.Ads.Ads_InterstitialAd_plus interstitialManager = activity.interstitialAd;
          // DelegatingCallback gets code 20 and this activity, and show_ads receives the activity
          // together with that callback.
          DelegatingCallback callback =
              new DelegatingCallback(20, activity);
          interstitialManager.show_ads(activity, callback);
          return;
        }
      case 3:
        {
          Fruits_Drag_And_Drop activity = (Fruits_Drag_And_Drop) targetCopy;
          // isPaused and hasPendingAction are both set before the ad is requested, not after it
          // closes.
          activity.isPaused = true;
          activity.hasPendingAction = true;
          // Likewise leaves exiting to the AdCallback passed to show_ads.
          activity.interstitialAd.show_ads(activity, new AdCallback(19, activity, null, false));
          return;
        }
      case 4:
        {
          Fruits_Shopping activity = (Fruits_Shopping) targetCopy;
          activity.hasPendingAction = true;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 5:
        {
          How_Many_Ducks activity = (How_Many_Ducks) targetCopy;
          // This screen records the exit in exitRequested rather than hasPendingAction, then
          // follows the usual disable-and-finish steps.
          activity.exitRequested = true;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 6:
        {
          Kids_Memory_Games activity = (Kids_Memory_Games) targetCopy;
          activity.hasPendingAction = true;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 7:
        {
          Learning_Alphabet_Letter activity = (Learning_Alphabet_Letter) targetCopy;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 8:
        {
          Learning_Games_Coloring_Cars activity = (Learning_Games_Coloring_Cars) targetCopy;
          activity.hasPendingAction = true;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 9:
        {
          MainActivity_plus activity = (MainActivity_plus) targetCopy;
          // Unlike the game screens, this one clears hasPendingAction and opens Start_Screen with
          // the extra "from" set to "MainActivity_plus" before finishing.
          activity.hasPendingAction = false;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          Intent intent = new Intent(activity, Start_Screen.class);
          intent.putExtra("from", "MainActivity_plus");
          activity.startActivity(intent);
          activity.finish();
          return;
        }
      case 10:
        {
          Missing_Letter activity = (Missing_Letter) targetCopy;
          activity.hasPendingAction = true;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 11:
        {
          Missing_Numbers activity = (Missing_Numbers) targetCopy;
          activity.hasPendingAction = true;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 12:
        {
          com.prisavan.learnarabic.Numbers.Number activity =
              (com.prisavan.learnarabic.Numbers.Number) targetCopy;
          // The auto-play timer is cancelled first, so it does not fire during the finish.
          activity.cancelAutoPlayTimer();
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 13:
        {
          Order_Letters_of_words activity = (Order_Letters_of_words) targetCopy;
          // Marks the screen as finishing before the task callback is disabled and finish is
          // called.
          activity.finishing = true;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 14:
        {
          Puzzle_Game_Shape activity = (Puzzle_Game_Shape) targetCopy;
          // All exit work is left to exitPuzzle; pendingTask is not touched here.
          activity.exitPuzzle();
          return;
        }
      case 15:
        {
          Settings activity = (Settings) targetCopy;
          // Settings dismisses any open dialog, sets finishRequested (the music goes on into the
          // previous screen) and closes, as its close button does.
          Dialog moreDialog = activity.dialog;
          if (moreDialog != null) {
            moreDialog.dismiss();
          }
          activity.finishRequested = true;
          activity.finish();
          return;
        }
      case 16:
        {
          Shoot_the_fruit activity = (Shoot_the_fruit) targetCopy;
          activity.hasPendingAction = true;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 17:
        {
          Simon_Game activity = (Simon_Game) targetCopy;
          activity.hasPendingAction = true;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 18:
        {
          Sort_Same_Letters_of_Word activity =
              (Sort_Same_Letters_of_Word) targetCopy;
          activity.hasPendingAction = true;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 19:
        {
          Spell_The_Word activity = (Spell_The_Word) targetCopy;
          // The shared SoundManager playback is stopped before the activity finishes.
          SoundManager.getInstance().stop();
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      case 20:
        {
          Start_Screen activity = (Start_Screen) targetCopy;
          // hasPendingAction is cleared on every press, even when the early return below skips the
          // prompt.
          activity.hasPendingAction = false;

          // No prompt unless the activity is the top resumed one; the press is then simply
          // consumed.
          if (!activity.isTopResumed) {
            return;
          }

          AdDialogHelper adDialogHelper = activity.adDialogHelper;
          // The dialog is built and wired once and cached on the activity; later presses only show
          // it again. Confirm gets DialogButtonListener code 0 and close gets code 1.
          if (adDialogHelper == null) {
            activity.adDialogHelper = new AdDialogHelper(activity, R.style.delog);
            activity.adDialogHelper.show();
            activity.adDialogHelper.closeButton.setImageResource(R.drawable.ic_close);
            activity.adDialogHelper.confirmButton.setImageResource(R.drawable.ic_done);
            activity.adDialogHelper.confirmButton.setOnClickListener(
                new DialogButtonListener(activity, 0));
            activity.adDialogHelper.topView.setVisibility(View.GONE);
            activity.adDialogHelper.closeButton.setOnClickListener(
                new DialogButtonListener(activity, 1));

          } else {
            adDialogHelper.show();
          }

          // Called each time the prompt is shown, whether it was newly built or reused.
          ExitPromptTracker.onShown();

          // A new DismissHandler replaces the previous dismiss listener on every press.
          activity.adDialogHelper.setOnDismissListener(
              new DismissHandler(0, activity));

          ImageLoader.loadDrawable(
                  R.drawable.mkoala,
                  ImageLoader2.forView(activity.adDialogHelper.imageView))
              .into(activity.adDialogHelper.imageView);

          AdDialogHelper adDialogHelper1 = activity.adDialogHelper;

          adDialogHelper1.messageView.setGravity(4);
          // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension, already converted to pixels by
          // getDimension, is used as it is.
          activity.adDialogHelper.messageView.setTextSize(
              0,
              activity
                  .getResources()
                  .getDimension(R.dimen.normal_text_size));
          activity.adDialogHelper.secondaryView.setVisibility(View.GONE);
          activity.adDialogHelper.messageView.setText(R.string.do_you_want_to_close_the_app);
          // Touching outside the dialog cancels it, which dismisses it and reaches the dismiss
          // handler set above.
          activity.adDialogHelper.setCanceledOnTouchOutside(true);

          activity.adDialogHelper.imageView.setVisibility(View.VISIBLE);
          return;
        }
      case 21:
        {
          Swimming_Ducks activity = (Swimming_Ducks) targetCopy;
          activity.hasPendingAction = true;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
      default:
        {
          // Reached for any action not matched above, so this cast fails for any other target
          // type.
          Where_the_numper activity = (Where_the_numper) targetCopy;
          activity.isExiting = true;
          BackPressedCallback task = activity.pendingTask;
          if (task != null) {
            task.setEnabled(false);
          }
          activity.finish();
          return;
        }
    }
  }
}
