/*
 * Handles rating bar changes for the owner's RateDialog. A rating equal to the star count swaps
 * the dialog text and sets both counters to 1. Any other rating logs an analytics value, dismisses
 * the dialog, sets the stars counter to 3 and opens the issues dialog.
 */
package unnamed;

import android.widget.RatingBar;

import com.prisavan.learnarabic.R;

public final class RatingListener implements RatingBar.OnRatingBarChangeListener {
   public final RatingOwner owner;

   public RatingListener(RatingOwner r) {
      super();
      this.owner = r;
   }

   @Override
   public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
      boolean fullRating;
      if (rating == (float)ratingBar.getNumStars()) {
         fullRating = true;
      } else {
         fullRating = false;
      }

      RateDialog dialog = (RateDialog) owner.dialog;
      if (fullRating) {
         dialog.rateText.setText(dialog.getContext().getString(R.string.rating_nic));
         dialog.ratingStars = 1;
         dialog.ratingCount = 1;
      } else {
         Analytics.getInstance(dialog.getContext()).putInt(1, "rete_set");
         dialog.dismiss();
         dialog.ratingCount = 1;
         dialog.ratingStars = 3;
         FaceDialog.showIssues(dialog.getContext(), this);
         dialog.dismiss();
      }

   }
}
