/*
 * Runs one of many small deferred actions, chosen by an integer case id, against a single target
 * object whose type depends on that id. A caller builds the runnable with an id and a target, then
 * posts or executes it. run() casts the target to the type its case expects, so a mismatched pair
 * fails with a ClassCastException only when it runs. Two cases hand off to private helpers: one
 * initializes a shared ad-shield flag once under a latch, the other notifies lifecycle listeners
 * when the app goes to the background. Several cases take a lock held by the target, so they
 * coordinate with other code that uses the same lock.
 */
package unnamed;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerResults;

import com.google.android.material.textfield.TextInputLayout;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.Billing.Sub_Final_buy;
import com.prisavan.learnarabic.Numbers.Swimming_Ducks;
import com.prisavan.learnarabic.Numbers.Where_the_numper;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.Start_Screen.Start_Screen;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Timer;

public final class RefreshRunnable implements Runnable {
   /**
    * Selects the branch in run(): 0 to 28 have their own cases, and any other value, negatives
    * included, falls into default, which treats target as a ByteStringConstant.
    */
   public final int caseId;
   /**
    * The object the chosen case acts on; its required runtime type is fixed by caseId.
    */
   public final Object target;

   public RefreshRunnable(int caseId, Object target) {
      this.caseId = caseId;
      this.target = target;
   }

   /**
    * Pins the case to 12 and stores only the context; the builder argument is not kept.
    */
   public RefreshRunnable(ClientBuilder builder, AnswerContext context) {
      this.caseId = 12;
      this.target = context;
   }

   /**
    * Pins the case to 17; the callbacks argument is not stored, because case 17 reports through
    * the static ClientCallbacks.report.
    */
   public RefreshRunnable(AdResource adResource, ClientCallbacks callbacks) {
      this.caseId = 17;
      this.target = adResource;
   }

   /**
    * Double-checked initialization: the unlocked null test skips the lock once a result exists,
    * and the re-check under initLatch stops a thread that waited on the lock from loading a second
    * time.
    */
   private final void initAdShield() {
      AdShieldHolder shieldHolder = (AdShieldHolder)this.target;
      if (shieldHolder.initialized == null) {
         synchronized(AdShieldHolder.initLatch) {
            if (shieldHolder.initialized != null) {
               return;
            }

            // fallback is what gets stored when loading the shield throws, so a failed load leaves
            // the feature off even when the flag is on.
            boolean enabled = false;
            boolean fallback = false;

            try {
               enabled = (Boolean)ConfigKeys.ADS_SHIELD_FLAG.getValue();
            } catch (IllegalStateException e) {
               // Flag not available yet; treated as disabled.
            }

            // result starts as the flag value: a false flag skips the load and stores false, while
            // a true flag followed by a throwing load also stores false.
            boolean result = enabled;
            if (enabled) {
               try {
                  AdShieldHolder.adShield = AdShieldLoader.load(((AdShieldHolder)this.target).holder.context, "ADSHIELD");
                  result = enabled;
               } catch (Throwable e) {
                  result = fallback;
               }
            }

            ((AdShieldHolder)this.target).initialized = result;
            // The result is recorded on the holder before initLatch.open() is called.
            AdShieldHolder.initLatch.open();
         }
      }
   }

   /**
    * Works under ref.lock and notifies only while a background transition is still pending and the
    * activity had started; clearing pendingBackground first means a second queued run for the same
    * transition logs the foreground message instead of notifying again.
    */
   private final void notifyBackground() {
      ActivityRef ref = (ActivityRef)this.target;
      synchronized(ref.lock) {
         if (ref.pendingBackground.get() && ref.activityStarted) {
            ref.pendingBackground.set(false);
            int level = AppLogger.level;
            AppLogger.d("App went background");
            ArrayList listeners = ref.listeners;
            int size = listeners.size();
            int i = 0;

            // The size is read once before the loop; each listener gets onStateChanged(false), and
            // an exception from one is logged so the remaining listeners are still called.
            while(i < size) {
               LifecycleListener listener = (LifecycleListener)listeners.get(i);
               i++;

               try {
                  listener.onStateChanged(false);
               } catch (Exception e) {
                  AppLogger.warn("", e);
               }
            }
         } else {
            int level = AppLogger.level;
            AppLogger.d("App is still foreground");
         }

      }
   }

   @Override
   public final void run() {
      // Each case returns after its work, except case 3 when the preference equals "2" and case 5,
      // which break out of the switch with the same effect.
      switch(this.caseId) {
      case 0:
         Start_Screen startScreen = (Start_Screen)this.target;
         // Skips the animation when the activity is finishing or already destroyed.
         if (startScreen.isFinishing() || startScreen.isDestroyed()) {
            return;
         }

         startScreen.startButton.setAnimation(AnimationUtils.loadAnimation(startScreen, R.anim.zoom_in_start_game));
         return;
      case 1:
         TextView strikeText = ((Sub_Final_buy)this.target).price2TotalAfter;
         // 16 is Paint.STRIKE_THRU_TEXT_FLAG; OR-ing it onto the current flags keeps the existing
         // ones and adds a strike-through.
         strikeText.setPaintFlags(strikeText.getPaintFlags() | 16);
         return;
      case 2:
         ViewControllerHolder controllerHolder = (ViewControllerHolder)this.target;
         GameTextureView numberRender = ((Swimming_Ducks)controllerHolder.activity).numberRender;
         Timer frameTimer = numberRender.frameTimer;
         // The timer is cancelled and its field cleared before the view is hidden, so later checks
         // see no running timer.
         if (frameTimer != null) {
            frameTimer.cancel();
            numberRender.frameTimer = null;
         }

         ((Swimming_Ducks)controllerHolder.activity).numberRender.setVisibility(View.GONE);
         return;
      case 3:
         Swimming_Ducks ducks = (Swimming_Ducks)this.target;
         if (ducks.isFinishing() || ducks.isDestroyed()) {
            return;
         }

         ImageLoader.load(Analytics.get(ducks));
         // The interstitial loads unless preference "f_a_l" equals "2"; a missing key reads as the
         // default "0", so the ad still loads.
         if (!Analytics.prefs.getString("f_a_l", "0").equals("2")) {
            ducks.interstitialAd.Load_Ads_InterstitialAd(ducks);
            return;
         }
         break;
      case 4:
         // Clicks the layout's end icon, then jumps its drawables straight to their current state
         // so no state-change animation plays.
         View iconView = ((TextInputLayout)this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);
         iconView.performClick();
         iconView.jumpDrawablesToCurrentState();
         return;
      case 5:
         ((Toolbar)this.target).showOverflowMenu();
         break;
      case 6:
         ((MessageHandler)this.target).handle(0);
         return;
      case 7:
         Where_the_numper whereScreen = (Where_the_numper)this.target;
         // Checks three conditions: finishing, the screen's own isDestroyed field, and
         // Activity.isDestroyed(); any one of them skips the banner and the pulse.
         if (whereScreen.isFinishing() || whereScreen.isDestroyed || whereScreen.isDestroyed()) {
            return;
         }

         Ads_Banner_View.load_ad_banner_ads_ar(whereScreen.adsContainer, whereScreen, null);
         Where_the_numper.startPulse(whereScreen);
         return;
      case 8:
         Worker worker = (Worker)this.target;

         try {
            // Any Throwable from doWork fails the worker's result future instead of escaping run.
            ListenableWorker.Result result = worker.doWork();
            WorkerResults.set(worker, result);
            return;
         } catch (Throwable e) {
            WorkerResults.setException(worker, e);
            return;
         }
      case 9:
         ((ConnectionManager)this.target).reconnect();
         return;
      case 10:
         ClientLogger clientLogger = ((ConnectionManager)((ClientHolder)this.target).client).connectionManager;
         clientLogger.log(clientLogger.getClass().getName().concat(" disconnecting because it was signed out."));
         return;
      case 11:
         ((ClientApi)this.target).resultListener.onResult(new ConnectionStatus(4, null, null));
         return;
      case 12:
         throw null;
      case 13:
         Session2 session = (Session2)this.target;
         Thread.currentThread();
         session.getClass();
         session.flushPending();
         return;
      case 14:
         WakeLockHolder wakeLock = (WakeLockHolder)this.target;
         synchronized(wakeLock.lock) {
            // Acts only if the lock is still held when the timeout fires; String.valueOf turns a
            // null tag into "null" in the log line.
            if (wakeLock.isHeld()) {
               Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
               wakeLock.release();
               // If one release leaves the lock still held, state is set to 1 before it is
               // released again.
               if (wakeLock.isHeld()) {
                  wakeLock.state = 1;
                  // Releases repeatedly until isHeld() is false, covering a lock that was acquired
                  // more than once.
                  while (wakeLock.isHeld()) {
                     wakeLock.release();
                  }
               }
            }

            return;
         }
      case 15:
         ((Poller)this.target).poll();
         return;
      case 16:
         ActivityHolder activityHolder = (ActivityHolder)this.target;
         // Finishes the activity only if a finish was requested before this ran.
         if (activityHolder.finishRequested) {
            activityHolder.activity.finish();
         }
         return;
      case 17:
         ((AdResource)this.target).report(24, 9, ErrorConstants.UNKNOWN);
         AnalyticsEntry analyticsEntry = AnalyticsConstants.entry;
         ClientCallbacks.report(ErrorFactory.DEFAULT_ERROR);
         return;
      case 18:
         ((PendingActionHolder)this.target).pendingAction.perform();
         return;
      case 19:
         ((CounterHolder)this.target).pendingCount--;
         return;
      case 20:
         VsyncListener vsyncListener = (VsyncListener)this.target;
         // Posts the listener as a vsync callback on its own choreographer.
         vsyncListener.choreographer.postVsyncCallback(vsyncListener);
         return;
      case 21:
         MixedHolder panelHolder = (MixedHolder)this.target;
         Activity activity = (Activity)panelHolder.primary;
         View loadingView = (View)panelHolder.tertiary;
         // With no loading view attached there is nothing to resize or hide.
         if (loadingView == null) {
            return;
         }

         // In picture-in-picture mode the panel is hidden instead of resized.
         if (activity.isInPictureInPictureMode()) {
            panelHolder.hideLoadingPanel();
            return;
         }

         try {
            android.view.WindowManager.LayoutParams layoutParams = (android.view.WindowManager.LayoutParams)loadingView.getLayoutParams();
            if (layoutParams != null) {
               // Height is the smaller of the dimension resource and 60% of the screen height; for
               // example, a 2000 px screen caps it at 1200, so a 1400 px resource value becomes
               // 1200.
               layoutParams.height = Math.min(activity.getResources().getDimensionPixelSize(R.dimen.sdk_hsdp_loading_ui_height), (int)(ScreenUtils.getHeight(activity) * 0.6F));
               // Screens wider than 640dp get a fixed width equal to 640dp in pixels; narrower
               // ones use -1 (MATCH_PARENT) to fill the width.
               if (activity.getResources().getConfiguration().screenWidthDp > 640) {
                  layoutParams.width = ScreenUtils.getWidthPx(activity, 640);
               } else {
                  layoutParams.width = -1;
               }

               ((WindowManager)panelHolder.secondary).updateViewLayout(loadingView, layoutParams);
               Log.i("HsdpLoadingPanel", "updateLoadingView: updated window size.");
               return;
            }
         } catch (RuntimeException e) {
            Log.e("HsdpLoadingPanel", "updateLoadingView: error updating window size.", e);
            return;
         }

         // Reached when the view has no layout params, so nothing is updated.
         return;
      case 22:
         BackgroundTask task = (BackgroundTask)this.target;
         // The running flag, checked and set under runLock, makes an overlapping run skip instead
         // of executing runTask concurrently.
         synchronized(task.runLock) {
            // Skip if a run is already in progress.
            if (task.running) {
               return;
            }

            task.running = true;
         }

         try {
            task.runTask();
         } catch (Exception e) {
            ((BackgroundTask)this.target).errorReporter.report(2023, -1L, e);
         }

         BackgroundTask finishedTask = (BackgroundTask)this.target;
         synchronized(finishedTask.runLock) {
            // Cleared under the same lock so the next run can start.
            finishedTask.running = false;
         }
         return;
      case 23:
         this.initAdShield();
         return;
      case 24:
         ((StreamCloser)this.target).close();
         return;
      case 25:
         ClassLoaderLoader loader = (ClassLoaderLoader)this.target;
         loader.getClass();

         // Class and method names are stored encoded; each is decoded with state.key into UTF-8
         // text before lookup, and the method is resolved with loader.parameterTypes.
         try {
            LoaderState state = loader.state;
            ClassLoader classLoader = state.classLoader;
            byte[] key = state.key;
            String encodedClassName = loader.encodedClassName;
            state.decoder.getClass();
            Class<?> loadedClass = classLoader.loadClass(new String(LazyThreadSafety.decode(encodedClassName, key), "UTF-8"));
            if (loadedClass != null) {
               byte[] methodKey = state.key;
               String encodedMethodName = loader.encodedMethodName;
               loader.state.decoder.getClass();
               loader.method = loadedClass.getMethod(new String(LazyThreadSafety.decode(encodedMethodName, methodKey), "UTF-8"), loader.parameterTypes);
            }
         } catch (LoadException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException e) {
            // Resolution failed; the method stays unset.
         } finally {
            // Counting down in finally releases waiters whether resolution succeeded or failed, so
            // a waiter must expect method to be unset.
            loader.done.countDown();
         }
         return;
      case 26:
         ((EventDispatcher)this.target).dispatch(3);
         return;
      case 27:
         this.notifyBackground();
         return;
      case 28:
         ((TeardownHandler)this.target).teardown();
         return;
      default:
         ByteStringConstant constant = (ByteStringConstant)this.target;
         // Runs under the constant's monitor and only while the service is connected. It sends
         // five transactions in order: the payload bytes (5), an int 0 (6), the constant's code
         // (7), a null int array (4) and an empty parcel (3). A RemoteException at any step is
         // logged and skips the rest.
         synchronized(constant) {

            try {
               ServiceHolder serviceHolder = (ServiceHolder)constant.serviceState;
               if (serviceHolder.connected) {
                  byte[] payload = (byte[])constant.payload;
                  ParcelBinder binder = (ParcelBinder)((ParcelHost)serviceHolder.service);
                  Parcel parcel = binder.obtain();
                  parcel.writeByteArray(payload);
                  binder.transact(parcel, 5);
                  binder = (ParcelBinder)((ParcelHost)serviceHolder.service);
                  parcel = binder.obtain();
                  parcel.writeInt(0);
                  binder.transact(parcel, 6);
                  binder = (ParcelBinder)((ParcelHost)serviceHolder.service);
                  int code = constant.code;
                  Parcel codeParcel = binder.obtain();
                  codeParcel.writeInt(code);
                  binder.transact(codeParcel, 7);
                  binder = (ParcelBinder)((ParcelHost)serviceHolder.service);
                  parcel = binder.obtain();
                  parcel.writeIntArray(null);
                  binder.transact(parcel, 4);
                  binder = (ParcelBinder)((ParcelHost)serviceHolder.service);
                  binder.transact(binder.obtain(), 3);
                  return;
               }
            } catch (RemoteException e) {
               AppLogger.e("Clearcut log failed", e);
            }

         }
      }
   }
}
