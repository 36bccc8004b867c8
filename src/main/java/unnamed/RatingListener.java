package unnamed;

import android.widget.EditText;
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
      // Only the top rating, meaning rating equal to the star count, counts as full.
      if (rating == (float)ratingBar.getNumStars()) {
         fullRating = true;
      } else {
         fullRating = false;
      }

      RateDialog dialog = (RateDialog) owner.dialog;
      // Full rating: shows the rating_nic message in place and keeps the dialog open.
      if (fullRating) {
         dialog.rateText.setText(dialog.getContext().getString(R.string.rating_nic));
         dialog.ratingStars = 1;
         dialog.ratingCount = 1;
      } else {
         // Any lower rating logs "rete_set", closes this dialog and opens an issues dialog with a
         // text field plus cancel and send buttons.
         Analytics.getInstance(dialog.getContext()).putInt(1, "rete_set");
         dialog.dismiss();
         dialog.ratingCount = 1;
         dialog.ratingStars = 3;
         DialogBuilder builder = new DialogBuilder(dialog.getContext());
         DialogParams params = (DialogParams) builder.params;
         EditText issueInput = new EditText(dialog.getContext());
         params.title = dialog.getContext().getString(R.string.issues);
         params.view = issueInput;
         String cancelText = dialog.getContext().getString(R.string.cancel);
         CancelClickListener cancelListener = new CancelClickListener(1, this);
         params.negativeText = cancelText;
         params.negativeListener = cancelListener;
         String sendText = dialog.getContext().getString(R.string.send);
         SendClickListener sendListener = new SendClickListener(this, issueInput, 1);
         params.positiveText = sendText;
         params.positiveListener = sendListener;
         builder.create().show();
         dialog.dismiss();
      }

   }
}
