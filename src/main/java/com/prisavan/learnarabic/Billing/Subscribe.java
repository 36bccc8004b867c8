/*
 * Shows the subscription pager, logs an analytics event whose bundle marks the screen as open, and
 * schedules a BalloonHitAction on the main thread that is given this activity and the pager.
 * onDestroy removes that runnable so it cannot run after the activity is gone.
 */
package com.prisavan.learnarabic.Billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prisavan.learnarabic.R;

import unnamed.BalloonHitAction;
import unnamed.EventDispatcher;
import unnamed.LocalizedActivity;
import unnamed.LogEventTask;
import unnamed.MultiTypeAdapter;

public class Subscribe extends LocalizedActivity {
    public BalloonHitAction autoScrollRunnable;
    public Handler handler2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);

        ViewPager2 viewPager = findViewById(R.id.subscribe_pager);
        viewPager.setAdapter(new MultiTypeAdapter(this, this));
        Bundle bundle = new Bundle();
        bundle.putString("Subscribe", "open");
        EventDispatcher dispatcher = FirebaseAnalytics.getInstance(Subscribe.this).a;
        // The event is queued on the dispatcher taken from the shared FirebaseAnalytics instance,
        // not sent synchronously.
        dispatcher.enqueue(new LogEventTask(dispatcher, null, "Sub_Final_buy", bundle, false));

        handler2 = new Handler(Looper.getMainLooper());
        autoScrollRunnable = new BalloonHitAction(15, this, viewPager, false);
        // First run comes 3000 ms after creation.
        handler2.postDelayed(autoScrollRunnable, 3000L);

    }

    @Override
    public final void onDestroy() {
        if (handler2 != null && autoScrollRunnable != null) {
            // Removed before super.onDestroy so a pending run never touches the destroyed pager.
            handler2.removeCallbacks(autoScrollRunnable);
        }
        super.onDestroy();
    }
}
