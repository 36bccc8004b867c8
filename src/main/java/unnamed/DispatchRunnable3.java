/*
 * Runnable that carries many unrelated deferred tasks through one class. The int kind fixed at
 * construction picks a branch in run, and the two Object fields hold that branch's arguments, cast
 * to the types that branch expects. A kind paired with objects of the wrong types fails with
 * ClassCastException only when run executes. Kinds 0 to 28 have their own branches, and any other
 * value takes the default branch. toString special-cases only kind 0.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.RectF;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;
import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.prisavan.learnarabic.Alphabet.Missing_Letter;
import com.prisavan.learnarabic.Alphabet.Missing_Letter_Library.Missing_Letter_View_Render;
import com.prisavan.learnarabic.Animals.Animals_Balloon;
import com.prisavan.learnarabic.Colors.Color_Amusment_Park;
import com.prisavan.learnarabic.MainActivity_plus;
import com.prisavan.learnarabic.Numbers.Swimming_Ducks;
import com.prisavan.learnarabic.webservice.API;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class DispatchRunnable3 implements Runnable {
   /**
    * Selects the branch in run and toString. The meaning of payload and target depends on this
    * value, and some kinds swap their roles.
    */
   public final int kind;
   public final Object payload;
   public final Object target;

   /**
    * The holder argument is not stored. Kind is fixed at 24, so run looks up advertising id info
    * for this context and reports it to the callback.
    */
   public DispatchRunnable3(ContextHolder holder, Context context, AdIdCallback callback) {
      this.kind = 24;
      this.payload = context;
      this.target = callback;
   }

   public DispatchRunnable3(int kind, Object payload, Object target) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   /**
    * The boolean is never read. It only gives this constructor a signature distinct from the
    * three-argument one, so callers can pass target before payload.
    */
   public DispatchRunnable3(int kind, Object target, Object payload, boolean swapped) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public void run() {
      switch(this.kind) {
      // Forwards a finished source's outcome to the handler. A failure already recorded on a
      // FailedResult is passed on directly, and anything else is read with LocaleUtils.getDone.
      case 0: {
         ResultHandler handler = (ResultHandler)this.target;
         ResultHolder source = (ResultHolder)this.payload;
         // A FailedResult whose failure is null is not treated as failed; it falls through to the
         // normal read.
         if (source instanceof FailedResult) {
            Throwable failure = ((FailedResult)source).getFailure();
            if (failure != null) {
               handler.setFailure(failure);
               return;
            }
         }

         Object result;
         try {
            result = LocaleUtils.getDone(source);
         } catch (ExecutionException e) {
            handler.setFailure(e.getCause());
            return;
         } catch (Throwable e) {
            handler.setFailure(e);
            return;
         }

         handler.setResult(result);
         return;
      }
      // Payload is the Application and target is the callbacks object that is detached from it.
      case 1: {
         Object application = this.payload;
         Object callbacks = this.target;
         ((Application)application).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)callbacks);
         return;
      }
      case 2: {
         ComponentDispatcher dispatcher = (ComponentDispatcher)this.target;
         Animals_Balloon balloonGame = (Animals_Balloon)dispatcher.target;
         Animals_Balloon activity = (Animals_Balloon)dispatcher.target;
         // The countdown is cancelled and cleared first so it cannot fire once the balloon is
         // placed.
         if (balloonGame.countdownTimer != null) {
            balloonGame.countdownTimer.cancel();
            balloonGame.countdownTimer = null;
         }

         RectHolder holder = (RectHolder)this.payload;
         RectF bounds = holder.bounds;
         // placeBalloon receives its own copy of the bounds rather than the holder's RectF
         // instance.
         RectF boundsCopy = new RectF(bounds);
         // The sound played is chosen from the holder's index.
         SoundManager.getInstance().play(activity, AppConstants.numberSound(holder.index));
         Animals_Balloon.placeBalloon(activity, boundsCopy);
         return;
      }
      // Reports an in-app error and then closes the activity. The message is the runtime class's
      // simple name, two underscores, then the tag: class Foo with tag "x" gives "Foo__x".
      case 3: {
         TaggedDispatcher dispatcher = (TaggedDispatcher)this.target;
         Object owner = dispatcher.payload;
         Color_Amusment_Park activity = (Color_Amusment_Park)owner;
         Object tag = this.payload;
         Class activityClass = activity.getClass();
         String simpleName = activityClass.getSimpleName();
         StringBuilder builder = new StringBuilder();
         String message = builder.append(simpleName).append("__").append((String)tag).toString();

         MediaType mediaType;
         try {
            mediaType = MediaType.get("text/plain");
         } catch (IllegalArgumentException e) {
            mediaType = null;
         }

         RequestBody body = RequestBody.create(mediaType, message);
         API api = ApiClientHolder.getInstance().api;
         ResponseCallback callback = new ResponseCallback(18);
         api.send_error_in_app(new AdsRequestBody(activity.getApplication()), body).enqueue(callback);
         // finish is called as soon as the request has been handed to enqueue, whatever the
         // response callback later receives.
         activity.finish();
         return;
      }
      // Copies the source's current value into each item and dispatches it under the item's own
      // key. The value is read again on every pass, and an empty list does nothing.
      case 4: {
         ArrayList items = (ArrayList)this.payload;
         int size = items.size();

         for(int i = 0; i < size; ++i) {
            ItemHolder item = (ItemHolder)items.get(i);
            Object value = ((ItemSource)this.target).value;
            item.value = value;
            item.dispatch(item.key, value);
         }

         return;
      }
      // Starts one batch of pending move animations.
      case 5: {
         DefaultItemAnimator animator = (DefaultItemAnimator)this.target;
         ArrayList moves = (ArrayList)this.payload;
         int size = moves.size();

         for(int i = 0; i < size; ++i) {
            MoveInfo moveInfo = (MoveInfo)moves.get(i);
            RecyclerView.ViewHolder holder = moveInfo.holder;
            int fromX = moveInfo.fromX;
            int fromY = moveInfo.fromY;
            int toX = moveInfo.toX;
            int toY = moveInfo.toY;
            View itemView = holder.itemView;
            int deltaX = toX - fromX;
            int deltaY = toY - fromY;
            // Translation is animated back to zero only on the axes whose position changed. A move
            // from (10,40) to (10,90) gives deltaX 0 and deltaY 50, so only translationY is
            // animated.
            if (deltaX != 0) {
               itemView.animate().translationX(0.0F);
            }

            if (deltaY != 0) {
               itemView.animate().translationY(0.0F);
            }

            ViewPropertyAnimator animation = itemView.animate();
            // The holder is added to mMoveAnimations before its animation starts. The listener
            // receives both deltas together with the view and the animator.
            animator.mMoveAnimations.add(holder);
            AnimatorListener listener = new AnimatorListener(animator, holder, deltaX, itemView, deltaY, animation);
            animation.setDuration(animator.mMoveDuration).setListener(listener).start();
         }

         // Once every move has started, the batch list is emptied and dropped from mMovesList so
         // it is not run again.
         moves.clear();
         animator.mMovesList.remove(moves);
         return;
      }
      case 6: {
         Logger logger = Logger.get();
         String tag = DelayedWorkTracker.TAG;
         // The immediate scheduler takes an array, so the single work spec is wrapped in a
         // one-element array.
         WorkSpec[] workSpecs = new WorkSpec[1];
         WorkSpec workSpec = (WorkSpec)this.payload;
         String id = workSpec.id;
         workSpecs[0] = workSpec;
         String message = ImageLoader.concat("Scheduling work ", id);
         logger.debug(tag, message);
         ((DelayedWorkTracker)this.target).immediateScheduler.schedule(workSpecs);
         return;
      }
      case 7: {
         ServiceLocator locator = ServiceLocator.getInstance();
         // This kind must run on the main thread. The assertion comes before any state changes.
         ThreadChecker.assertMainThread();
         // Marks the first draw as done globally and on the holder's state, removes the payload
         // listener from the view's tree observer, and then clears the state's listener list.
         locator.drawCompleted.set(true);
         ((DrawListenerHolder)this.target).state.drawn = true;
         View view = ((DrawListenerHolder)this.target).view;
         DrawListenerHolder listener = (DrawListenerHolder)this.payload;
         view.getViewTreeObserver().removeOnDrawListener(listener);
         ((DrawListenerHolder)this.target).state.listeners.clear();
         return;
      }
      case 8:
         ((ActionDispatcher)this.payload).dispatch((ActionEvent)this.target);
         return;
      case 9: {
         ActivityLaunchData launchData = (ActivityLaunchData)this.payload;
         MainActivity_plus activity = (MainActivity_plus)this.target;
         // Nothing is launched while the current activity is finishing.
         if (!activity.isFinishing()) {
            try {
               // The target activity is found from a class name string. An unknown name is
               // reported and nothing starts; otherwise both ids are passed as extras.
               Class activityClass = Class.forName(launchData.dirActivity);
               Intent intent = new Intent(activity, activityClass);
               intent.putExtra("id_activity", launchData.idActivity);
               intent.putExtra("id_progress", launchData.idProgress);
               activity.startActivity(intent);
               return;
            } catch (ClassNotFoundException e) {
               ErrorHandler.report(e);
               return;
            }
         }
         return;
      }
      // Same error report as kind 3. The countdown is stopped before the report, and the letter
      // render timer, if present, is stopped before finishing.
      case 10: {
         AnswerContext answerContext = (AnswerContext)this.target;
         ((Missing_Letter)answerContext.owner).cancelCountdown();
         Missing_Letter activity = (Missing_Letter)answerContext.owner;
         Object tag = this.payload;
         Class activityClass = activity.getClass();
         String simpleName = activityClass.getSimpleName();
         StringBuilder builder = new StringBuilder();
         String message = builder.append(simpleName).append("__").append((String)tag).toString();

         MediaType mediaType;
         try {
            mediaType = MediaType.get("text/plain");
         } catch (IllegalArgumentException e) {
            mediaType = null;
         }

         RequestBody body = RequestBody.create(mediaType, message);
         API api = ApiClientHolder.getInstance().api;
         Analytics callback = new Analytics(2);
         api.send_error_in_app(new AdsRequestBody(activity.getApplication()), body).enqueue(callback);
         Missing_Letter_View_Render letterRenderView = activity.letterRenderView;
         if (letterRenderView != null) {
            letterRenderView.stopTimer();
         }

         activity.finish();
         return;
      }
      case 11: {
         // Tears down the game surface: stop its timer, hide it, recycle the screen's bitmaps if a
         // screen exists, then remove it from the parent group held in payload.
         ViewHolder holder = (ViewHolder)this.target;
         GameSurfaceView surfaceView = (GameSurfaceView)holder.view;
         surfaceView.stopTimer();
         surfaceView.setVisibility(View.INVISIBLE);
         if (surfaceView.get_screen() != null) {
            surfaceView.get_screen().recycleBitmaps();
         }

         ViewGroup parent = (ViewGroup)this.payload;
         parent.removeView(surfaceView);
         return;
      }
      case 12:
         ((ActionDispatcher)this.target).dispatch((TouchEvent)this.payload);
         return;
      case 13: {
         ViewControllerHolder controllerHolder = (ViewControllerHolder)this.target;
         Swimming_Ducks ducksGame = (Swimming_Ducks)controllerHolder.activity;
         Swimming_Ducks activity = (Swimming_Ducks)controllerHolder.activity;
         Object tag = this.payload;
         Class activityClass = ducksGame.getClass();
         String simpleName = activityClass.getSimpleName();
         StringBuilder builder = new StringBuilder();
         String message = builder.append(simpleName).append("__").append((String)tag).toString();

         MediaType mediaType;
         try {
            mediaType = MediaType.get("text/plain");
         } catch (IllegalArgumentException e) {
            mediaType = null;
         }

         RequestBody body = RequestBody.create(mediaType, message);
         API api = ApiClientHolder.getInstance().api;
         Clock callback = new Clock(26);
         api.send_error_in_app(new AdsRequestBody(activity.getApplication()), body).enqueue(callback);
         GameTextureView numberRender = activity.numberRender;
         if (numberRender != null) {
            // The frame timer is cancelled and cleared only when both the render view and its
            // timer exist.
            if (numberRender.frameTimer != null) {
               numberRender.frameTimer.cancel();
               numberRender.frameTimer = null;
            }
         }

         activity.finish();
         return;
      }
      case 14: {
         // Resolves the foreground info for an important worker and chains the worker's future to
         // the notification update.
         WorkForegroundRunnable foregroundRunnable = (WorkForegroundRunnable) this.target;
         SettableFuture future = foregroundRunnable.future;
         ListenableWorker listenableWorker = foregroundRunnable.worker;
         WorkSpec workSpec = foregroundRunnable.workSpec;
         try {
            // get blocks until the payload future finishes. Its failure, or the
            // IllegalStateException thrown for null info, ends up in future.setException.
            ForegroundInfo foregroundInfo = (ForegroundInfo) ((SettableFuture) this.payload).get();
            if (foregroundInfo != null) {
               Logger.get().debug(WorkForegroundRunnable.TAG, "Updating notification for " + workSpec.workerClassName);
               WorkForegroundUpdater foregroundUpdater = foregroundRunnable.foregroundUpdater;
               Context context = foregroundRunnable.context;
               UUID id = listenableWorker.getId();
               SettableFuture result = SettableFuture.create();
               TaskExecutor taskExecutor = foregroundUpdater.taskExecutor;
               NotificationTask notificationTask = new NotificationTask(foregroundUpdater, result, id, foregroundInfo, context, 0);
               ((WorkManagerTaskExecutor) taskExecutor).executeOnTaskThread(notificationTask);
               future.setFuture(result);
               return;
            }
            throw new IllegalStateException("Worker was marked important (" + workSpec.workerClassName + ") but did not provide ForegroundInfo");
         } catch (Throwable th) {
            future.setException(th);
            return;
         }
      }
      case 15: {
         AdLoadRequest adLoadRequest = (AdLoadRequest) this.payload;
         try {
            if (false) {
               // keeps the checked catch below valid when the loader declares no RemoteException
               throw (RemoteException) null;
            }
            // Builds an ad request from the context and the target holder and hands it to the
            // loader. A RemoteException is only logged as a warning.
            adLoadRequest.loader.loadAd(AdRequestFactory.build(adLoadRequest.context, (AdRequestHolder) this.target));
            return;
         } catch (RemoteException e) {
            AppLogger.warn("Failed to load ad.", e);
            return;
         }
      }
      case 16: {
         AdClickHandler adClickHandler = (AdClickHandler) this.payload;
         ItemWrapper[] itemWrapperArr = (ItemWrapper[]) this.target;
         ItemWrapper itemWrapper = itemWrapperArr[0];
         // Only a non-null first element is queued. It is wrapped and pushed to the front of the
         // pending deque while the holder's lock is held.
         if (itemWrapper != null) {
            DequeHolder dequeHolder = adClickHandler.pendingItems;
            NodeWrapper node = LocaleUtils.wrap(itemWrapper);
            synchronized (dequeHolder) {
               dequeHolder.deque.addFirst(node);
            }
            return;
         }
         return;
      }
      case 17: {
         AnimationCallback animationCallback = (AnimationCallback) this.payload;
         EventPayload eventPayload = (EventPayload) this.target;
         ((ViewHolderWrapper) animationCallback.target).host.events.add(eventPayload);
         return;
      }
      case 18: {
         ContentTask contentTask = (ContentTask) this.payload;
         Executor executor = (TimeData) this.target;
         AppGlobals appGlobals = AppGlobals.instance;
         ConsentChecker consentChecker = appGlobals.consentChecker;
         Context context = contentTask.context;
         // The task runs on the executor, as a DeferredRunnable of kind 4, only if the consent
         // check passes. Otherwise consent is requested and the task is not run here.
         if (!consentChecker.check(context, contentTask.primary, contentTask.secondary)) {
            appGlobals.consentChecker.request(context, contentTask.primary, contentTask.secondary);
            return;
         } else {
            executor.execute(new DeferredRunnable(contentTask, 4));
            return;
         }
      }
      case 19: {
         MixedHolder mixedHolder = (MixedHolder) this.payload;
         View view = (View) this.target;
         Log.i("HsdpLoadingPanel", "hideLoading");
         try {
            // The view is removed only while it still has a parent. A RuntimeException from the
            // window manager is logged, not rethrown, and tertiary is cleared either way.
            if (view.getParent() != null) {
               ((WindowManager) mixedHolder.secondary).removeView(view);
            }
         } catch (RuntimeException e) {
            Log.e("HsdpLoadingPanel", "Error removing view from WindowManager", e);
         }
         mixedHolder.tertiary = null;
         return;
      }
      case 20: {
        WebViewRef webViewRef = (WebViewRef) this.payload;
        ((WebViewHolder) webViewRef.holder).webView.evaluateJavascript((String) this.target, null);
        return;
      }
      case 21: {
         // Copies the task's limits into a new request, skips views tagged to be ignored, fetches
         // content, and queues the request when the result qualifies.
         ContentFetchTask contentFetchTask = (ContentFetchTask) this.target;
         View view = (View) this.payload;
         try {
            int i = contentFetchTask.minLength;
            int i2 = contentFetchTask.maxLength;
            int i3 = contentFetchTask.maxWords;
            int i4 = contentFetchTask.maxDepth;
            int i5 = contentFetchTask.maxNodes;
            int i6 = contentFetchTask.minScore;
            int i7 = contentFetchTask.maxTextLength;
            boolean z = contentFetchTask.includeHidden;
            ContentRequest contentRequest = new ContentRequest(i, i2, i3, i4, i5, i6, i7, z);
            ServiceHolder serviceHolder = AppGlobals.instance.serviceHolder;
            Application application = null;
             // The current application is read while the service holder's lock is held; it stays
             // null if no activity reference is set.
             synchronized (serviceHolder.lock) {
                 ActivityRef activityRef = (ActivityRef) serviceHolder.current;
                 if (activityRef != null) {
                     application = activityRef.application;
                 }
             }
            if (application != null) {
               String skipTag = contentFetchTask.skipTag;
               // The skip check runs only when an application is known and skipTag is non-empty.
               // The tag's resource id is looked up by a name taken from config.
               if (!TextUtils.isEmpty(skipTag)) {
                  Resources resources = application.getResources();
                  int identifier = resources.getIdentifier((String) ConfigHolder.instance.flags.get(ConfigKeys.CONTENT_TAG_ID), "id", application.getPackageName());
                  String viewTag = (String) view.getTag(identifier);
                  if (viewTag != null && viewTag.equals(skipTag)) {
                     return;
                  }
               }
            }
            ContentResult result = contentFetchTask.fetch(view, contentRequest);
            contentRequest.finish();
            // This is equivalent to viewCount != 0, or textCount and the request count both
            // non-zero. Counts 0, 3, 2 are queued; counts 0, 3, 0 are dropped.
            if ((result.viewCount != 0 || result.textCount != 0) && (result.viewCount != 0 || contentRequest.count != 0)) {
               // Only results with no views are checked against the queue under its lock, so an
               // equal request is not added twice.
               if (result.viewCount == 0) {
                  ByteStringConstant byteStringConstant = contentFetchTask.pendingRequests;
                  synchronized (byteStringConstant.lock) {
                     if (((LinkedList) byteStringConstant.queue).contains(contentRequest)) {
                        return;
                     }
                  }
               }
               contentFetchTask.pendingRequests.add(contentRequest);
               return;
            }
            return;
         } catch (Exception e) {
            int level = AppLogger.level;
            AppLogger.warn("Exception in fetchContentOnUIThread", e);
            AppGlobals.instance.crashReporter.recordException("ContentFetchTask.fetchContent", e);
            return;
         }
      }
      case 22: {
         AdResource adResource = (AdResource) this.payload;
         MultiCallbackListener multiCallbackListener = (MultiCallbackListener) this.target;
         BillingResult errorCode = ErrorConstants.SERVICE_ERROR;
         // Logs the service error with codes 24 and 7. It then reports the same error to
         // updatePrices with an empty result dispatcher.
         adResource.logResult(24, 7, errorCode);
         multiCallbackListener.updatePrices(errorCode, new CallbackDispatcher2(25, ResultCodes.EMPTY));
         return;
      }
      case 23: {
         TaskWorker taskWorker = (TaskWorker) this.target;
         // A cancelled event cancels the result task without running the continuation.
         if (((SubscriptionEvent) this.payload).canceled) {
            taskWorker.resultTask.setCanceled();
            return;
         }
         Object result;
         try {
            result = taskWorker.continuation.then((SubscriptionEvent) this.payload);
         } catch (TaskException e) {
            // A TaskException whose cause is an Exception is unwrapped to that cause. Otherwise
            // the TaskException itself is set.
            if (e.getCause() instanceof Exception) {
               ((TaskWorker) this.target).resultTask.setException((Exception) e.getCause());
               return;
            } else {
               ((TaskWorker) this.target).resultTask.setException(e);
               return;
            }
         } catch (Exception e) {
            ((TaskWorker) this.target).resultTask.setException(e);
            return;
         }
         ((TaskWorker) this.target).resultTask.setResult(result);
         return;
      }
      case 24: {
          AdIdCallback adIdCallback = (AdIdCallback) this.target;
          try {
              // Runs the lookup on whatever thread calls run. The three listed exceptions go to
              // onError and are logged; any other exception propagates out of run.
              adIdCallback.onResult(AdvertisingIdClient.getAdvertisingIdInfo((Context) this.payload));
              return;
          } catch (IOException | IllegalStateException | AdvertisingException e) {
              adIdCallback.onError(e);
              AppLogger.warn("Exception while getting advertising Id info", e);
              return;
          }
      }
      case 25: {
         PlayerAdapter playerAdapter = (PlayerAdapter) this.payload;
         String extra = (String) this.target;
         PlayerListener playerListener = playerAdapter.listener;
         // Does nothing when the adapter has no listener.
         if (playerListener != null) {
            playerListener.report("exception", "what", "ExoPlayerAdapter exception", "extra", extra);
            return;
         }
         return;
      }
      case 26: {
         PlaybackHost playbackHost = (PlaybackHost) this.payload;
         SubscriptionActivityHolder subscriptionActivityHolder = new SubscriptionActivityHolder(8, playbackHost);
         SyncHolder syncHolder = (SyncHolder) this.target;
         // Under the sync holder's lock, when both the pending callback and the ad callback are
         // set, a task is posted to the main thread. The pending callback is then cleared so it is
         // delivered once, and the engine-loaded listener is detached.
         synchronized (syncHolder) {
            CallbackHolder callbackHolder = syncHolder.pendingCallback;
            if (callbackHolder != null) {
               AdCallback2 adCallback2 = syncHolder.adCallback;
               if (adCallback2 != null) {
                  MainThreadPoster.post(new PostTask(9, callbackHolder, subscriptionActivityHolder));
                  syncHolder.pendingCallback = null;
                  adCallback2.getWebViewClient().engineLoadedListener = null;
               }
            }
         }
         return;
      }
      case 27: {
         MessageParams messageParams = (MessageParams) this.payload;
         String message = (String) this.target;
         // The target string is parsed as a URI. Without a web view client it is logged as an
         // error and dropped.
         Uri uri = Uri.parse(message);
         AdWebViewClient adWebViewClient = ((AdWebView) messageParams.webViewRef.view).webViewClient;
         if (adWebViewClient == null) {
            int level = AppLogger.level;
            AppLogger.error("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
            return;
         } else {
            adWebViewClient.handleGmsg(uri);
            return;
         }
      }
      case 28: {
         AttributionTask attributionTask = (AttributionTask) this.payload;
         Throwable throwable = (Throwable) this.target;
         // A config flag chooses the full or sampled reporter, each with its own label.
         if (((Boolean) ConfigHolder.instance.flags.get(ConfigKeys.ATTRIBUTION_FULL_REPORT)).booleanValue()) {
            AttributionReporter.forFullReporting(attributionTask.context).report("AttributionReporting", throwable);
            return;
         } else {
            AttributionReporter.forSampledReporting(attributionTask.context).report("AttributionReportingSampled", throwable);
            return;
         }
      }
      default: {
         ActiveViewTask activeViewTask = (ActiveViewTask) this.payload;
         JSONObject jSONObject = (JSONObject) this.target;
         String json = jSONObject.toString();
         // The capacity is the JSON length plus 31: the 30-character prefix plus the closing
         // parenthesis, so the builder never has to grow.
         StringBuilder sb = new StringBuilder(json.length() + 31);
         sb.append("Calling AFMA_updateActiveView(");
         sb.append(json);
         sb.append(")");
         int level = AppLogger.level;
         AppLogger.debug(sb.toString());
         // The same JSONObject that was logged is passed to the script engine.
         activeViewTask.engine.invokeJavascript("AFMA_updateActiveView", jSONObject);
         return;
      }
      }
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 0: {
         // Kind 0 describes itself through a builder holding the result handler. Every other kind
         // uses Object.toString.
         ToStringBuilder builder = new ToStringBuilder(16, DispatchRunnable3.class.getSimpleName());
         ResultHandler handler = (ResultHandler)this.target;
         ToStringNode node = new ToStringNode(0);
         ((ToStringNode)builder.tail).next = node;
         builder.tail = node;
         node.value = handler;
         return builder.toString();
      }
      default:
         return super.toString();
      }
   }
}
