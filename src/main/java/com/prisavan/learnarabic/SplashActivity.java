/*
 * Shows a splash screen. If the running package name is not the expected one, it opens that app's
 * store listing and does nothing else. Otherwise it starts background work on a single-thread
 * executor, may run a one-off task after an app update, and starts a countdown timer. onDestroy
 * shuts down the executor, cancels the timer, and then runs its finish callback directly.
 */
package com.prisavan.learnarabic;

import A4.BaseActivity;

import C2.PreferenceHelper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;

import d4.SplashTask;

import g5.SplashTimer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SplashActivity extends BaseActivity {
    public ExecutorService executor;
    public String storedValue;
    public CountDownTimer splashTimer = null;
    public int counter = 0;
    public boolean finished = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        String url;
        // A repackaged copy sends the user to the original app's store page
        if (!this.getPackageName().equals("com.prisavan.learnarabic")) {
            try {
                url = "market://details?id=com.prisavan.learnarabic";
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // If no app handles the market: scheme, the same listing is opened through the
                // https store URL instead.
                url = "https://play.google.com/store/apps/details?id=com.prisavan.learnarabic";
                this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } else {
            this.executor = Executors.newSingleThreadExecutor();
            executor.execute(new SplashTask(this, 0));

            try {
                // Only after an update: run the update task once per version code
                if (this.getPackageManager().getPackageInfo(this.getPackageName(), 0).firstInstallTime != this.getPackageManager().getPackageInfo(this.getPackageName(), 0).lastUpdateTime) {
                    PreferenceHelper.getInstance(this);
                    // A missing key reads as 0. Storing 91 right away means this task runs at most
                    // once until the stored value changes.
                    if (PreferenceHelper.prefs.getInt("last_VERSION_CODE", 0) != 91) {
                        PreferenceHelper.getInstance(this);
                        // The argument order is value first, then key.
                        PreferenceHelper.putInt(91, "last_VERSION_CODE");
                        // This task runs on its own thread rather than the executor, so it does
                        // not wait behind the task already queued there.
                        Thread thread = new Thread(new SplashTask(this, 1));
                        thread.start();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If package info can't be read, the update check is skipped and the timer below
                // still starts.
                e.fillInStackTrace();
            }

            // start() returns the timer itself, and that reference is what onDestroy later
            // cancels.
            this.splashTimer = new SplashTimer(this, 3000L, 1500L, 4).start();
        }
    }

    @Override
    public final void onDestroy() {
        if (executor != null) executor.shutdown();
        if (splashTimer != null) {
            splashTimer.cancel();
            // cancel() stops the CountDownTimer from calling onFinish, so it is called explicitly
            // here.
            splashTimer.onFinish();
        }
        super.onDestroy();
    }
}
