/*
 * Star-rating dialog. onCreate inflates the layout, routes the OK and cancel clicks to onClick,
 * and animates the rating bar from 0 to 5 stars over one second with a RatingOwner listener.
 * onClick records rete_set as 1 and dismisses. On OK that happens only when ratingStars is 1, and
 * the store page opens only when ratingCount is also 1. openStoreListing tries the store app first
 * and then the web page.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.prisavan.learnarabic.R;

public final class RateDialog extends Dialog implements View.OnClickListener {
    /**
     * {@link Activity} instance
     */
    public Activity activity;
    /**
     * Rating TextView
     */
    public TextView rateText;
    /**
     * ratingStars and ratingCount are read by onClick; nothing in this class assigns them, so they
     * stay 0 unless set elsewhere.
     */
    public int ratingStars;
    public int ratingCount;

    /** Opens the app's store page, falling back to its web page; logs when neither opens. */
    public static void openStoreListing(Context context) {
        // The market URI needs an installed store app; without one, startActivity throws
        // ActivityNotFoundException and the web URL is tried instead.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException noBrowser) {
                // When neither URI can be opened, the failure is only logged and the caller
                // carries on.
                Log.w("RateDialog", "No activity can open the store listing", noBrowser);
            }
        }
    }

    @Override
    public final void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.rate_ok) {
            // If ratingStars is anything but 1, pressing OK does nothing and the dialog stays
            // open.
            if (this.ratingStars == 1) {
                if (this.ratingCount == 1) {
                    openStoreListing(this.getContext());
                    Analytics.getInstance(this.getContext());
                    Analytics.saveInt(1, "rete_set");
                    this.dismiss();
                }
                Analytics.getInstance(this.getContext());
                Analytics.saveInt(1, "rete_set");
                this.dismiss();
            }
        } else if (id == R.id.rate_cancel) {
            Analytics.getInstance(this.getContext());
            Analytics.saveInt(1, "rete_set");
            this.dismiss();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_rate_stars);
        this.rateText = findViewById(R.id.rate_text);
        final RatingBar mRatingBar = findViewById(R.id.rating_bar);
        final TextView rate_ok = findViewById(R.id.rate_ok);
        rate_ok.setOnClickListener(this);
        final TextView rate_cancel = findViewById(R.id.rate_cancel);
        rate_cancel.setOnClickListener(this);
        final ObjectAnimator
            animator = ObjectAnimator.ofFloat(mRatingBar, "rating", 0f, 5f);
        animator.setDuration(1000);
        animator.addListener(new RatingOwner(1, this, mRatingBar));
        animator.start();
    }

    public RateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
