/*
 * Plays a four-page intro carousel that moves forward every 3000 ms, then opens Sub_Final_buy and
 * closes once the last page has been shown. onCreate sets the adapter, reports an open event and
 * posts autoScrollRunnable. Each run either advances one page and reposts itself, or, on the last
 * page, hands off without reposting. onDestroy removes any pending run. IntroPagerAdapter inflates
 * item_sub_sceen for each page and fills its text, image, colours and indicators by position. Each
 * holder wires its close and main buttons to listener objects given the holder and the adapter.
 */
package com.prisavan.learnarabic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import b.b.k.h;
import b.n.d.v;

import app.core.common.SubCloseClickListener;
import app.core.common.SubScreenButtonClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Subscribe extends h {
  public Handler handler;
  public Runnable autoScrollRunnable;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_subscribe);

    ViewPager2 viewPager = findViewById(R.id.subscribe_pager);
    IntroPagerAdapter adapter = new IntroPagerAdapter(this);
    viewPager.setAdapter(adapter);

    Bundle bundle_ = new Bundle();
    bundle_.putString("Subscribe", "open");
    // Reported under the event name "Sub_Final_buy" with the key "Subscribe", so it shares its
    // event name with the purchase screen.
    FirebaseAnalytics.getInstance(this).a("Sub_Final_buy", bundle_);


    handler = new Handler();
    // Starting from page 0: page 1 shows at 3 s, page 2 at 6 s and page 3 at 9 s, and at 12 s the
    // purchase screen opens. Each run starts from whatever page is current, so a manual swipe
    // shortens the wait.
    autoScrollRunnable =
        new Runnable() {
          @Override
          public void run() {
            // The isFinishing() check stops a run already queued before finish() from opening
            // another screen.
            if (!isFinishing() && viewPager.getAdapter() != null) {
              // a() returns 4, so the last index compared here is 3.
              if (viewPager.getCurrentItem() == viewPager.getAdapter().a() - 1) {
                startActivity(new Intent(Subscribe.this, com.prisavan.learnarabic.Sub_Final_buy.class));
                finish();
              } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                // The runnable reposts itself only here, so the chain ends after the hand-off.
                handler.postDelayed(autoScrollRunnable, 3000);
              }

            }

          }
        };
    handler.postDelayed(autoScrollRunnable, 3000);
  }

  @Override
  public void onDestroy() {
    if (handler != null && autoScrollRunnable != null) {
      // Removes a pending post so the runnable cannot fire after the activity is destroyed.
      handler.removeCallbacks(autoScrollRunnable);
    }
    super.onDestroy();
  }

  /**
   * There are only four positions, 0 to 3. Positions 2 and 3 both light the third indicator
   * because each page has three indicators for four pages.
   */
  public class IntroPagerAdapter extends v.e_2 {

    public Context context;

    public IntroPagerAdapter(Context context) {
      this.context = context;
    }

    @Override
    public v.b0 e(ViewGroup parent, int viewType) {
      // Passing false returns the inflated view unattached, leaving the pager to add it.
      return new IntroPagerAdapter.IntroViewHolder(
          LayoutInflater.from(parent.getContext())
              .inflate(R.layout.item_sub_sceen, parent, false));
    }

    /**
     * Every view is set for each of the four positions, so a recycled holder never keeps colours
     * from an earlier page. Any position outside 0–3 is left exactly as it was inflated.
     */
    @Override
    public void d(v.b0 viewHolder, int position) {
      IntroViewHolder holder = (IntroViewHolder) viewHolder;
      if (position == 0) {
        holder.text.setText(context.getString(R.string.get_more_word));
        holder.screenPhoto.setImageResource(R.drawable.sub_photo_1);
        holder.a.setBackgroundColor(Color.parseColor("#CF4D56"));
        holder.indicatorOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
        holder.indicatorTwo.setBackgroundColor(Color.parseColor("#AEAEAE"));
        holder.indicatorThree.setBackgroundColor(Color.parseColor("#AEAEAE"));
      } else if (position == 1) {
        holder.text.setText(context.getString(R.string.no_ads_des));
        holder.screenPhoto.setImageResource(R.drawable.sub_photo_2);
        holder.a.setBackgroundColor(Color.parseColor("#6e4cd7"));
        holder.indicatorOne.setBackgroundColor(Color.parseColor("#AEAEAE"));
        holder.indicatorTwo.setBackgroundColor(Color.parseColor("#FFFFFF"));
        holder.indicatorThree.setBackgroundColor(Color.parseColor("#AEAEAE"));
      } else if (position == 2) {
        holder.text.setText(context.getString(R.string.active_help_tool));
        holder.screenPhoto.setImageResource(R.drawable.sub_photo_3);
        holder.indicatorOne.setBackgroundColor(Color.parseColor("#AEAEAE"));
        holder.indicatorTwo.setBackgroundColor(Color.parseColor("#AEAEAE"));
        holder.indicatorThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
        holder.a.setBackgroundColor(Color.parseColor("#1cb0f6"));

      } else if (position == 3) {

        holder.text.setText(context.getString(R.string.active_offline_mod));
        holder.screenPhoto.setImageResource(R.drawable.internet_net_connect_);
        holder.indicatorOne.setBackgroundColor(Color.parseColor("#AEAEAE"));
        holder.indicatorTwo.setBackgroundColor(Color.parseColor("#AEAEAE"));
        holder.indicatorThree.setBackgroundColor(Color.parseColor("#FFFFFF"));
        holder.a.setBackgroundColor(Color.parseColor("#df5181"));
      }
    }

    @Override
    public int a() {
      return 4; // Number of pages
    }

    /**
     * Views are looked up once for each inflated item. The listeners are built here from the
     * holder and the enclosing adapter, so they are attached once rather than on every bind.
     */
    public class IntroViewHolder extends v.b0 {

     public ImageView screenPhoto, closeButton, indicatorOne, indicatorTwo, indicatorThree;
      public TextView text;
      public Button button;
      public IntroViewHolder( View view) {
        super(view);
        screenPhoto = view.findViewById(R.id.sub_screen_photo);


        closeButton = view.findViewById(R.id.sub_close);
        indicatorOne = view.findViewById(R.id.view_1);
        indicatorTwo = view.findViewById(R.id.view_2);
        indicatorThree = view.findViewById(R.id.view_3);
        text = view.findViewById(R.id.sub_screen_text);
        button = view.findViewById(R.id.sub_screen_button);

        closeButton.setOnClickListener(                new SubCloseClickListener(this , IntroPagerAdapter.this ));
        button.setOnClickListener(                new SubScreenButtonClickListener(this , IntroPagerAdapter.this, view ));

      }
    }
  }
}
