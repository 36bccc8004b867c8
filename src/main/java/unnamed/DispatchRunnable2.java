/*
 * Each instance is one small task whose behaviour is chosen by the integer kind; run casts owner
 * and payload to the types that branch expects and acts on them. The branches cover unrelated
 * jobs: finishing futures and registrations, showing menus and animations, tearing down game
 * screens, connecting to services, loading a JavaScript engine into a web view, and reporting
 * media metadata. Kind 13 is a worker that drains a SequentialExecutor's queue through drainQueue.
 * While that runs, payload holds the task in progress, and toString reports either that task or
 * the executor's state. The only field changed after construction is payload, which drainQueue
 * rewrites for every task.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter;
import com.prisavan.learnarabic.Castum_View.TurnLayoutManager;
import com.prisavan.learnarabic.Colors.Color_Balloon;
import com.prisavan.learnarabic.Game.Puzzle.Puzzle_Piece;
import com.prisavan.learnarabic.MainActivity_plus;
import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.webservice.API;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run and in toString. Any value without its own case falls to the
     * default branch, which treats payload as a JsExecutor and owner as the script string.
     */
    public final int kind;
    /**
     * Left non-final because drainQueue stores the running task here and clears it afterwards, and
     * toString reads it.
     */
    public Object payload;
    public final Object owner;

    @Override
    public final void run() {
        // Shared loop index for cases 6, 11 and 27; it starts at 0 on every call to run.
        int i = 0;
        switch (kind) {
            case 0: {
                TriggerCallback resultCallback = (TriggerCallback) owner;
                ResultHolder result = (ResultHolder) payload;
                try {
                    // Reading the result first means a failed registration goes to onFailure and
                    // none of the success steps below run. An ExecutionException hands on its
                    // cause rather than the wrapper, while runtime exceptions and errors are
                    // passed as they are.
                    TintModeUtils.get(result);
                } catch (ExecutionException e) {
                    resultCallback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    resultCallback.onFailure(e);
                    return;
                }
                // On success the task stored in the callback's payload is reset before the
                // callback completes. Only then is it marked unregistered with state 1, so the
                // logger and notifyReady see the updated state.
                TriggerTask triggerTask = (TriggerTask) resultCallback.payload;
                triggerTask.reset();
                resultCallback.complete();
                triggerTask.registered = false;
                triggerTask.state = 1;
                MeasurementLogger logger = ((TriggerManager) triggerTask.manager).logger;
                // The logger is checked before use, then the message is tagged with the URI of the
                // request that was registered.
                TriggerManager.checkLogger(logger);
                logger.messenger.log(((TriggerRequest) resultCallback.request).uri, "Successfully registered trigger URI");
                triggerTask.notifyReady();
                return;
            }

            case 1: {
                OverflowMenuPopupHelper overflowMenuPopupHelper = (OverflowMenuPopupHelper) payload;
                MenuPresenter menuPresenter = (MenuPresenter) owner;
                MenuBuilder menuBuilder = menuPresenter.menu;
                // The menu's callback is told the menu is prepared before any attempt to show it,
                // even when no popup ends up being shown.
                if (menuBuilder != null) {
                    MenuActionListener menuActionListener = menuBuilder.callback;
                    if (menuActionListener != null) {
                        menuActionListener.onMenuPrepared(menuBuilder);
                    }
                }
                View menuView = (View) menuPresenter.menuView;
                if (menuView != null) {
                    // A popup can be shown only while the menu view is attached to a window.
                    // Without a window token, tryShow is skipped and overflowPopup keeps its
                    // previous value.
                    if (menuView.getWindowToken() != null) {
                        if (overflowMenuPopupHelper.tryShow()) {
                            menuPresenter.overflowPopup = overflowMenuPopupHelper;
                        }
                    }
                }
                // Cleared on every path so the presenter no longer treats an open request as
                // pending.
                menuPresenter.postedOpenRunnable = null;
                return;
            }

            case 2: {
                // Here owner is the activity token and payload is the activity thread object that
                // the reflected stop method is invoked on.
                Object token = owner;
                Object activityThread = payload;
                try {
                    Method method = ActivityRecreator.performStopWithReason;
                    // Prefers the three-argument stop method that takes a reason string and falls
                    // back to the two-argument form when the former was not found.
                    if (method != null) {
                        method.invoke(activityThread, token, false, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStop.invoke(activityThread, token, false);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses and other messages are swallowed, so the recreation
                    // carries on.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable throwable) {
                    // Any other throwable, such as a reflection failure, is only logged.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
                    return;
                }
            }

            case 3: {
                MultiPurposeHandler multiPurposeHandler = (MultiPurposeHandler) owner;
                Bee_Houses_Numbers bee_Houses_Numbers = (Bee_Houses_Numbers) multiPurposeHandler.owner;

                Bee_Houses_Numbers bee_Houses_Numbers2 = (Bee_Houses_Numbers) multiPurposeHandler.owner;
                // The report text joins the activity's simple class name and the payload message
                // with two underscores, for example "Bee_Houses_Numbers__boom".
                String str = bee_Houses_Numbers.getClass().getSimpleName() + "__" + (String) payload;
                MediaType mediaType = null;
                try {
                    mediaType = MediaType.parse("text/plain");
                } catch (IllegalArgumentException illegalArgumentException) {
                    // the report is sent without a media type
                }
                API api = ApiClientHolder.getInstance().api;
                // The error report is queued asynchronously and is not awaited. The game is shut
                // down right after, even if sending fails.
                api.send_error_in_app(new AdsRequestBody(bee_Houses_Numbers2.getApplication()), RequestBody.create(mediaType, str)).enqueue(new ClientCallbacks(9));
                // Each teardown step checks for null on its own, so the activity still finishes
                // when the game screen or render view was never created.
                BeeView bee = bee_Houses_Numbers2.gameScreen;
                if (bee != null) {
                    bee.crashed = true;
                }
                GameSurfaceView surfaceView = bee_Houses_Numbers2.renderView;
                if (surfaceView != null) {
                    surfaceView.stopTimer();
                }
                bee_Houses_Numbers2.finish();
                return;
            }

            case 4: {
                DrawingListener drawingListener = (DrawingListener) owner;
                Color_Balloon color_Balloon2 = (Color_Balloon) drawingListener.target;

                Color_Balloon color_Balloon3 = (Color_Balloon) drawingListener.target;
                BalloonData balloonData = (BalloonData) payload;
                int initialValue = Color_Balloon.INITIAL_VALUE;
                // A running countdown is cancelled and dropped so it cannot fire for the level
                // being left.
                CountDownTimer countDownTimer2 = color_Balloon2.countdownTimer;
                if (countDownTimer2 != null) {
                    countDownTimer2.cancel();
                    color_Balloon2.countdownTimer = null;
                }
                // The level counter moves on before the sound plays and new balloons spawn.
                color_Balloon3.currentLevel++;
                RectF bounds = balloonData.bounds;
                // spawnBalloons receives its own copy of the popped balloon's bounds, so changes
                // to that rectangle do not reach balloonData.bounds.
                RectF boundsCopy = new RectF(bounds);
                // The sound played depends on the level stored in the balloon data, not on the
                // activity's new level.
                SoundManager.getInstance().play(color_Balloon3, LetterData.getColorSound(balloonData.level));
                Color_Balloon.spawnBalloons(color_Balloon3, boundsCopy);
                return;
            }

            case 5:
                // The flag check and the completion of mFuture happen under the worker's lock. If
                // constraints are unmet the future ends with a retry result; otherwise it is
                // chained to the result holder in payload.
                synchronized (((TrackedWorker) owner).mLock) {
                    if (((TrackedWorker) owner).mAreConstraintsUnmet) {
                        ((TrackedWorker) owner).mFuture.set(androidx.work.ListenableWorker.Result.retry());
                    } else {
                        ((TrackedWorker) owner).mFuture.setFuture((ResultHolder) payload);
                    }
                }
                return;

            case 6: {
                AdapterAnimator animatorAdapter = (AdapterAnimator) owner;
                ArrayList arrayList = (ArrayList) payload;
                int size = arrayList.size();
                // Each pending change moves the old view from its start offset toward the target
                // while fading it to 0, and returns the new view to zero translation at full
                // alpha. Both use changeDuration. For example, fromX 10 and toX 40 give the old
                // view a translationX of 30.
                while (i < size) {
                    ItemAnimationInfo itemAnimationInfo = (ItemAnimationInfo) arrayList.get(i);
                    i++;
                    ArrayList changeAnimations = animatorAdapter.changeAnimations;
                    long duration = animatorAdapter.changeDuration;
                    RecyclerView.ViewHolder oldHolder = itemAnimationInfo.oldHolder;
                    View oldView = oldHolder == null ? null : oldHolder.itemView;
                    RecyclerView.ViewHolder newHolder = itemAnimationInfo.newHolder;
                    View newView = newHolder != null ? newHolder.itemView : null;
                    if (oldView != null) {
                        ViewPropertyAnimator translationY = oldView.animate().setDuration(duration);
                        // Each holder is added to changeAnimations before its animation starts, so
                        // the listener built next can find it when the animation ends.
                        changeAnimations.add(itemAnimationInfo.oldHolder);
                        translationY.translationX(itemAnimationInfo.toX - itemAnimationInfo.fromX);
                        translationY.translationY(itemAnimationInfo.toY - itemAnimationInfo.fromY);
                        // The last constructor argument (0 for the old view, 1 for the new one)
                        // tells the shared listener class which side of the change it is tracking.
                        translationY.alpha(0.0f).setListener(new ItemAnimatorListener(animatorAdapter, itemAnimationInfo, translationY, oldView, 0)).start();
                    }
                    if (newView != null) {
                        ViewPropertyAnimator translationY = newView.animate();
                        changeAnimations.add(itemAnimationInfo.newHolder);
                        translationY.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f).setListener(new ItemAnimatorListener(animatorAdapter, itemAnimationInfo, translationY, newView, 1)).start();
                    }
                }
                // The batch is emptied and removed from changesList only after every animation in
                // it has started.
                arrayList.clear();
                animatorAdapter.changesList.remove(arrayList);
                return;
            }

            case 7: {
                ((LoadWaiter) payload).guard.check();
                // Locks are taken in a fixed order: first the waiter's own lock, then the pool.
                synchronized (((LoadWaiter) payload).lock) {
                    synchronized (((ResourcePool) owner)) {
                        // The waiter is released only if it is still registered under the
                        // direct-executor key. It receives the pool's loadException and the code
                        // 5, and any failure is wrapped in CallbackFailedException.
                        if (((ResourcePool) owner).state.waiters.contains(new WaiterKey((LoadWaiter) payload, ThreadChecker.directExecutor))) {
                            ResourcePool pool = (ResourcePool) owner;
                            LoadWaiter holder = (LoadWaiter) payload;
                            try {
                                holder.release(pool.loadException, 5);
                            } catch (Throwable throwable) {
                                throw new CallbackFailedException(throwable);
                            }
                        }
                        ((ResourcePool) owner).drain();
                    }
                }
                return;
            }

            case 8: {
                PuzzleFragment puzzleFragment = ((PuzzleHolder) owner).fragment;
                // Skipped when the fragment is no longer attached, because the animation needs the
                // host activity.
                if (puzzleFragment.isAdded()) {
                    HostActivity hostActivity = puzzleFragment.getHostActivity();
                    // The star effect lasts 1500 ms, is delayed by 500 ms, and is then played on
                    // the puzzle piece given in payload.
                    BubbleAnimation bubbleAnimation = new BubbleAnimation(hostActivity, R.drawable.ic_stars, 1500L);
                    puzzleFragment.puzzleBoard = bubbleAnimation;
                    bubbleAnimation = puzzleFragment.puzzleBoard;
                    bubbleAnimation.setRange(-0.1f, 0.1f, -0.06f, 0.041f);
                    bubbleAnimation.start();
                    bubbleAnimation.reset();
                    bubbleAnimation.setDelay(500L);
                    bubbleAnimation.addEffect(new AnimationConfig(1.0f, 700L));
                    bubbleAnimation.play((Puzzle_Piece) payload, null);
                }
                return;
            }

            case 9: {
                Learning_Alphabet_Letter learning_Alphabet_Letter = (Learning_Alphabet_Letter) owner;
                ProgressRecord progressRecord = (ProgressRecord) payload;
                // The hint animation runs only when getShowHelp() returns 0 and the activity is
                // not finishing; otherwise nothing happens.
                if (progressRecord.getShowHelp() == 0) {
                    if (!learning_Alphabet_Letter.isFinishing()) {
                        // Pulses the next button up to 1.2 times its size over 500 ms. Repeat mode
                        // 2 plays it back in reverse on each of its 20 repeats.
                        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(learning_Alphabet_Letter.next, PropertyValuesHolder.ofFloat("scaleX", 1.2f), PropertyValuesHolder.ofFloat("scaleY", 1.2f));
                        objectAnimator.setDuration(500L);
                        objectAnimator.setRepeatMode(2);
                        objectAnimator.setRepeatCount(20);
                        ViewGroup viewGroup = learning_Alphabet_Letter.mainRL;
                        int childCount = viewGroup.getChildCount();
                        // Places the emitter half a button width to the left of the button. For
                        // example, X 300 and width 100 give 250.
                        float x = learning_Alphabet_Letter.next.getX() - (float) learning_Alphabet_Letter.next.getWidth() / 2.0f;
                        float y = learning_Alphabet_Letter.next.getY();
                        // The emitter is 20% wider than the button, so a width of 100 becomes 120.
                        // The result is stored on the activity.
                        int width = (int) (1.2 * (double) learning_Alphabet_Letter.next.getWidth());
                        learning_Alphabet_Letter.emitter = new CloudEmitter(viewGroup, childCount, x, y, 45, width, objectAnimator, learning_Alphabet_Letter);
                    }
                    return;
                }
                return;
            }

            case 10: {
                MainActivity_plus MainActivity_plus = (MainActivity_plus) owner;
                // Skipped once the activity is finishing or destroyed, so the views are not set up
                // on a dead screen.
                if (!MainActivity_plus.isFinishing()) {
                    if (!MainActivity_plus.isDestroyed()) {
                        int width = MainActivity_plus.sectionRecyclerView.getWidth();
                        TurnLayoutManager turnLayoutManager = new TurnLayoutManager(0);
                        turnLayoutManager.gravity = 8388611;
                        // Uses the list's current width as the radius, with a negative width
                        // clamped to 0.
                        turnLayoutManager.radius = Math.max(width, 0);
                        turnLayoutManager.pivotOffset = Math.min(Math.max(0, 0), width);
                        turnLayoutManager.rotateItems = true;
                        turnLayoutManager.center = new Point();
                        MainActivity_plus.turnLayoutManager = turnLayoutManager;
                        MainActivity_plus.sectionRecyclerView.setLayoutManager(MainActivity_plus.turnLayoutManager);
                        RecyclerView recyclerView = MainActivity_plus.sectionRecyclerView;
                        // Items are spaced by 10% of the list width, so 720 px gives 72 px.
                        int spacing = (int) (0.1 * (double) MainActivity_plus.sectionRecyclerView.getWidth());
                        SpacingDecoration itemDecoration = new SpacingDecoration();
                        itemDecoration.spacing = spacing;
                        recyclerView.addItemDecoration(itemDecoration);
                        MainActivity_plus.activityItems = new ArrayList();
                        SectionDao sectionDao = AppContainer.get(MainActivity_plus).getSectionDao();
                        String languageCode = LocaleUtils.getDisplayLanguage(MainActivity_plus);
                        // Selects visible sections (visibility_status 0) with their names in the
                        // current display language, which is bound to the single placeholder.
                        SqlQuery sqlQuery = SqlQuery.acquire(1, "select section.id_section ,section.index_show_section , section_name.name_section_name as name_section,section.visibility_status,section.photo_path from section left join section_name on section.id_section=section_name.id_section_section_name  where visibility_status=0 and section_name.code_language_display_section_name=?  ");
                        sqlQuery.bindString(1, languageCode);
                        sectionDao.database.assertNotMainThread();
                        Cursor cursor = sectionDao.database.query(sqlQuery);
                        ArrayList sections;
                        try {
                            // Columns are read by position in the order of the select list: id,
                            // display index, name, visibility and photo path.
                            sections = new ArrayList(cursor.getCount());
                            while (cursor.moveToNext()) {
                                SectionItem sectionItem = new SectionItem();
                                sectionItem.setId(cursor.getInt(0));
                                sectionItem.setIndexShow(cursor.getInt(1));
                                sectionItem.setName(cursor.getString(2));
                                sectionItem.setVisibilityStatus(cursor.getInt(3));
                                sectionItem.setPhotoPath(cursor.getString(4));
                                sections.add(sectionItem);
                            }
                        } finally {
                            // The cursor is closed and the query released even if building an item
                            // throws.
                            cursor.close();
                            sqlQuery.release();
                        }
                        // The adapter gets the filled list together with an image request builder
                        // tied to this activity.
                        MainActivity_plus.activityItems.addAll(sections);
                        ArrayList list = MainActivity_plus.activityItems;
                        ImageRequestBuilder2 imageRequestBuilder = (ImageRequestBuilder2) com.bumptech.glide.Glide.with(MainActivity_plus);
                        MainActivity_plus.secondaryAdapter = new PuzzleAdapter(list, imageRequestBuilder);
                        // Item animators are turned off on both lists before the adapter is
                        // attached.
                        MainActivity_plus.sectionRecyclerView.setItemAnimator(null);
                        MainActivity_plus.mainRecyclerView.setItemAnimator(null);
                        MainActivity_plus.sectionRecyclerView.setAdapter(MainActivity_plus.secondaryAdapter);
                        ((SectionItem) MainActivity_plus.activityItems.get(MainActivity_plus.lockState)).setSelected(1);
                        MainActivity_plus.sectionRecyclerView.scrollToPosition(MainActivity_plus.lockState);
                        RememberedItem rememberedItem = new RememberedItem(1, this);
                        MainActivity_plus.sectionRecyclerView.addOnScrollListener(rememberedItem);
                        return;
                    }
                }
                return;
            }

            case 11: {
                // The activity is not held directly; it comes from the payload of the
                // TaggedDispatcher in owner.
                Missing_Numbers missingNumbers = (Missing_Numbers) ((TaggedDispatcher) owner).payload;
                String selectedAnswer = missingNumbers.selectedAnswer;
                Bubble answerOption = (Bubble) payload;
                // Choosing the same wrong bubble again raises mistakeCount. A different bubble
                // becomes the new selection and resets the count to 0.
                if (selectedAnswer.equals(answerOption.text)) {
                    missingNumbers.mistakeCount++;
                } else {
                    missingNumbers.selectedAnswer = answerOption.text;
                    missingNumbers.mistakeCount = 0;
                }
                SoundManager.getInstance().play(missingNumbers, R.raw.incorrect_place1);
                // The bubble comes back to be tried again.
                missingNumbers.numbersView.enableBubble(answerOption.text);
                int selectedIndex = missingNumbers.selectedIndex;
                // On the first miss selectedIndex only moves up from 0 to 1. From then on, the
                // first fish view whose tag matches the bubble text shakes.
                if (selectedIndex >= 1) {
                    while (i < missingNumbers.fishViews.size()) {
                        if (((TextView) missingNumbers.fishViews.get(i)).getTag().toString().equals(answerOption.text)) {
                            ((TextView) missingNumbers.fishViews.get(i)).startAnimation(AnimationUtils.loadAnimation(missingNumbers, R.anim.vibration));
                            break;
                        }
                        i++;
                    }
                } else {
                    missingNumbers.selectedIndex = selectedIndex + 1;
                }
                // The countdown restarts after every wrong answer, whichever branch ran.
                missingNumbers.startCountdown();
                return;
            }

            case 12: {
                GameSurfaceView gameSurfaceView = (GameSurfaceView) owner;
                // The timer stops and the view is hidden before its bitmaps are recycled and it is
                // removed from the parent given in payload.
                gameSurfaceView.stopTimer();
                gameSurfaceView.setVisibility(View.INVISIBLE);
                if (gameSurfaceView.get_screen() != null) {
                    gameSurfaceView.get_screen().recycleBitmaps();
                }
                ((ViewGroup) payload).removeView(gameSurfaceView);
                return;
            }

            case 13:
                try {
                    // An Error escaping the drain sets the executor back to state 1 (IDLE) under
                    // the queue lock and is then rethrown. Runtime exceptions from single tasks
                    // are handled inside drainQueue.
                    drainQueue();
                    return;
                } catch (Error error) {
                    synchronized (((SequentialExecutor) owner).queue) {
                        ((SequentialExecutor) owner).state = 1;
                    }
                    throw error;
                }

            case 14: {
                // Without a drag helper there is nothing to settle. While continueSettling(true)
                // reports more movement, this same runnable is posted again on the next animation
                // frame of the view in payload.
                androidx.customview.widget.ViewDragHelper messageHandler = com.google.android.material.behavior.SwipeDismissAccess.dragHelper((SwipeDismissBehavior) owner);
                if (messageHandler == null) return;
                if (!messageHandler.continueSettling(true)) return;

                ((View) payload).postOnAnimation(this);
                return;
            }

            case 15: {
                ConnectionResult connectionResult = (ConnectionResult) payload;
                ServiceClient client = ((ConnectionTask) owner).client;
                ConnectionTask connectionTask = (ConnectionTask) owner;

                // When no manager is registered under the task's key, the result is dropped.
                ConnectionManager connectionManager = (ConnectionManager) ((ClientRegistry) connectionTask.registry).connections.get(connectionTask.key);
                if (connectionManager == null) return;
                // A non-zero error code is sent to the manager as a failed completion, and no
                // connection is attempted.
                if (connectionResult.errorCode != 0) {
                    connectionManager.notifyCompletion(connectionResult, null);
                    return;
                }

                ConnectionTask connectionTask2 = (ConnectionTask) owner;

                connectionTask2.connected = true;
                // If the client is already connected, the stored signature and scopes are used,
                // and nothing happens when the signature is null.
                if (client.isConnected()) {
                    if (connectionTask2.connected) {
                        CallbackSignature signature = connectionTask2.signature;
                        if (signature == null) {
                            return;
                        }
                        connectionTask2.client.connect(signature, (Set) connectionTask2.scopes);
                    }
                    return;
                }
                try {
                    ServiceClient remoteService = ((ConnectionTask) owner).client;
                    // Otherwise a connection is started with no signature and the client's
                    // required scopes.
                    remoteService.connect(null, remoteService.getRequiredScopes());
                    return;
                } catch (SecurityException unexpectedException) {
                    // A SecurityException disconnects the client and reports a failed completion
                    // to the manager with result code 10.
                    Log.e("GoogleApiManager", "Failed to get service from broker. ", unexpectedException);
                    ((ConnectionTask) owner).client.disconnect("Failed to get service from broker.");
                    connectionManager.notifyCompletion(new ConnectionResult(10, null, null), null);
                    return;
                }
            }

            case 16:
                ((RequestStore) ((RequestWrapper) payload).store).entries.remove((String) owner);
                return;

            case 17: {
                AnimationCallback animationCallback = (AnimationCallback) payload;
                ListenerTarget listenerTarget = (ListenerTarget) owner;
                String staticText = TextUtils2.text;
                ViewHolderWrapper viewHolderWrapper = (ViewHolderWrapper) animationCallback.target;

                // Schedules an OwnerTask of kind 19 for the listener target with the value 25,
                // then flushes the scheduler.
                TaskScheduler scheduler = viewHolderWrapper.host.scheduler;
                scheduler.schedule(25, new OwnerTask(19, listenerTarget));
                scheduler.flush();
                return;
            }

            case 18: {
                AdResource adResource = (AdResource) payload;
                ErrorCode errorCode = (ErrorCode) owner;
                // The error code is passed to the listener set on the broadcast manager. Without
                // one, only a warning is logged.
                if (adResource.broadcastManager.listener != null) {
                    ((BillingListener) adResource.broadcastManager.listener).notifyError(errorCode, null);
                    return;
                }
                BillingLog.warn("BillingClient", "No valid listener is set in BroadcastManager");
                return;
            }

            case 19: {
                ContentTask contentTask = (ContentTask) payload;
                TimeData timeData = (TimeData) owner;
                ConsentChecker consentChecker = AppGlobals.instance.consentChecker;
                Context context = contentTask.context;
                // The consent check uses the task's context and both of its identifiers. If it
                // passes, the deferred work runs through timeData; if not, consent is requested.
                if (consentChecker.check(context, contentTask.primary, contentTask.secondary)) {
                    timeData.execute(new DeferredRunnable(contentTask, 3));
                    return;
                }
                AppGlobals.instance.consentChecker.request(context, contentTask.primary, contentTask.secondary);
                return;
            }

            case 20: {
                PlayerTask playerTask = (PlayerTask) payload;
                playerTask.prepare();
                // When the reader factory is disabled, the pending time is cleared and the timer
                // is stopped only if a non-zero time was pending. Otherwise this runnable
                // registers with the player.
                if (!PayloadReaderFactory.isEnabled()) {
                    TimerState timerState = (TimerState) this.owner;
                    boolean wasPending = timerState.pendingTime != 0L;
                    timerState.pendingTime = 0L;
                    if (wasPending) {
                        timerState.stop();
                    }
                } else {
                    playerTask.getPlayer().register(this);
                }
                return;
            }

            case 21: {
                WebViewRef webViewRef = (WebViewRef) payload;
                ((WebViewHolder) webViewRef.holder).webView.evaluateJavascript((String) owner, null);
                return;
            }

            case 22:
                // Passes cancellation on: if the payload task was cancelled, the future in owner
                // is cancelled with interruption.
                if (((ListenableTask) payload).isCancelled()) {
                    ((Future) owner).cancel(true);
                }
                return;

            case 23: {
                ByteStringConstant configKey = ConfigKeys.CLEARCUT_ENABLED;
                // The clearcut logger is loaded only when its config flag is set.
                boolean enabled = (Boolean) ConfigHolder.instance.flags.get(configKey);
                Context context = (Context) owner;
                ServiceHolder serviceHolder = (ServiceHolder) payload;
                if (enabled) {
                    try {
                        ParcelHost remoteService = null;
                        try {
                            // Exceptions during loading are wrapped in DynamiteException, which
                            // the outer catch only logs.
                            IBinder iBinder = (IBinder) ImageLoader2.load(context).instantiate("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
                            int interfaceVersion = VersionInfo.version;
                            if (iBinder != null) {
                                // A local implementation of the interface is used directly.
                                // Otherwise the binder is wrapped in a ParcelBinder proxy.
                                IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                                remoteService = iInterface instanceof ParcelHost ? (ParcelHost) iInterface
                                        : new ParcelBinder(iBinder, "com.google.android.gms.ads.clearcut.IClearcut", 4);
                            }
                        } catch (Exception e) {
                            throw new DynamiteException(e);
                        }
                        // If no binder came back, the service stays null, the init call throws
                        // NullPointerException, and the catch below logs it. connected is set only
                        // after init succeeds.
                        serviceHolder.service = remoteService;
                        ObjectWrapper wrapper = new ObjectWrapper(context);
                        ((ParcelBinder) serviceHolder.service).init(wrapper);
                        serviceHolder.connected = true;
                        return;
                    } catch (DynamiteException | RemoteException | NullPointerException e) {
                        Logger.error("Cannot dynamite load clearcut");
                    }
                }
                return;
            }

            case 24: {
                JavascriptEngine javascriptEngine3 = (JavascriptEngine) payload;
                String html = (String) owner;
                AdCallback2 adCallback2 = javascriptEngine3.webView;
                // The HTML is loaded as UTF-8 text/html only if the engine has a web view;
                // otherwise the call does nothing.
                if (adCallback2 != null) {
                    adCallback2.loadData(html, "text/html", "UTF-8");
                }
                return;
            }

            case 25: {
                JsListener jsListener = (JsListener) owner;
                LoaderConfig loaderConfig = (LoaderConfig) payload;
                // The start time is taken before the engine is built and passed to the callback,
                // the load handler and the timeout.
                long l = System.currentTimeMillis();
                Object callback = new ArrayList();
                JavascriptEngine javascriptEngine;
                try {
                    Logger.info("loadJavascriptEngine > Before createJavascriptEngine");
                    Context context2 = (Context) loaderConfig.context;
                    EngineInfo engineInfo = (EngineInfo) loaderConfig.engineInfo;
                    javascriptEngine = new JavascriptEngine();
                    AppConfig appConfig2 = new AppConfig(0, 0, 0);
                    javascriptEngine.webView = AdCallback2.create(context2, appConfig2, "", false, false, null, null, engineInfo, null, null, new EngineCache(), null, null, null, null, null);
                    javascriptEngine.webView.getView().setWillNotDraw(true);
                    Logger.info("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable th) {
                    Logger.warn("Error creating webview.", th);
                    ConfigHolder configHolder = ConfigHolder.instance;
                    ByteStringConstant configKey2 = ConfigKeys.JS_ENGINE_REPORT_ERROR;
                    if ((Boolean) configHolder.flags.get(configKey2)) {
                        jsListener.reportError("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", th);
                        return;
                    }
                    ByteStringConstant configKey3 = ConfigKeys.JS_ENGINE_LOG_ERROR;
                    if ((Boolean) configHolder.flags.get(configKey3)) {
                        AppGlobals.instance.crashReporter.recordException("SdkJavascriptFactory.loadJavascriptEngine", th);
                        jsListener.onFailure();
                        return;
                    }
                    AppGlobals.instance.crashReporter.recordException("SdkJavascriptFactory.loadJavascriptEngine", th);
                    jsListener.onFailure();
                    return;
                }
                Logger.info("loadJavascriptEngine > Before setting new engine loaded listener");
                EngineCallback engineCallback2 = new EngineCallback();
                engineCallback2.config = loaderConfig;
                engineCallback2.callbacks = (ArrayList) callback;
                engineCallback2.startTime = l;
                engineCallback2.listener = jsListener;
                engineCallback2.engine = javascriptEngine;
                AdCallback2 adCallback22 = javascriptEngine.webView;
                if (adCallback22 != null) {
                    // A ready callback is attached to the web view client only when the engine has
                    // a web view.
                    ReadyCallback readyCallback = new ReadyCallback(4, engineCallback2);
                    adCallback22
                            .getWebViewClient()
                            .engineLoadedListener = readyCallback;
                }
                Logger.info("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                JsLoadedHandler jsLoadedHandler = new JsLoadedHandler(loaderConfig, l, jsListener, javascriptEngine);
                // The /jsLoaded handler is registered before any content is loaded, so it is in
                // place when the page signals.
                javascriptEngine.registerHandler("/jsLoaded", jsLoadedHandler);
                ReloadHolder reloadHolder2 = new ReloadHolder(9);
                ReloadHandler reloadHandler = new ReloadHandler(loaderConfig, javascriptEngine, reloadHolder2);
                reloadHolder2.handler = reloadHandler;
                Logger.info("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                Boolean reloadGated = (Boolean) FeatureFlags.reloadGate.get();
                // /requestReload is registered when the gate flag is off. When the gate is on, it
                // is registered only if the app's package name equals the one in the check.
                if (!reloadGated || TextUtils.equals(((Context) loaderConfig.context).getPackageName(), "com.google.android.gms")) {
                    javascriptEngine.registerHandler("/requestReload", reloadHandler);
                }
                String string = "loadJavascriptEngine > javascriptPath: ";
                String string2 = (String) loaderConfig.source;
                Logger.info(string.concat(String.valueOf(string2)));
                // The source string decides how the engine loads. A path ending in ".js" is
                // wrapped in a minimal page, so "a/b.js" becomes a script tag with src "a/b.js".
                if (string2.endsWith(".js")) {
                    string = "loadJavascriptEngine > Before newEngine.loadJavascript";
                    Logger.info(string);
                    Logger.info("loadJavascript on adWebView from path: ".concat(String.valueOf(string2)));
                    LoadScriptTask loadScriptTask = new LoadScriptTask(javascriptEngine, "<!DOCTYPE html><html><head><script src=\"" + string2 + "\"></script></head><body></body></html>", 0);
                    JavascriptEngine.runOnUi(loadScriptTask);
                    string = "loadJavascriptEngine > After newEngine.loadJavascript";
                    Logger.info(string);
                } else if (string2.startsWith("<html>")) {
                    string = "loadJavascriptEngine > Before newEngine.loadHtml";
                    Logger.info(string);
                    Logger.info("loadHtml on adWebView from html");
                    // Uses the payload-then-owner constructor, so case 24 receives the engine as
                    // payload and the HTML as owner.
                    DispatchRunnable2 loadHtmlTask = new DispatchRunnable2(24, javascriptEngine, string2);
                    JavascriptEngine.runOnUi(loadHtmlTask);
                    string = "loadJavascriptEngine > After newEngine.loadHtml";
                    Logger.info(string);
                } else {
                    string = "loadJavascriptEngine > Before newEngine.loadHtmlWrapper";
                    Logger.info(string);
                    Logger.info("loadHtmlWrapper on adWebView from path: ".concat(String.valueOf(string2)));
                    // Any source that neither ends in ".js" nor starts with "<html>" is passed to
                    // BalloonHitAction with code 26.
                    BalloonHitAction balloonHitAction = new BalloonHitAction(26, javascriptEngine, string2);
                    JavascriptEngine.runOnUi(balloonHitAction);
                    string = "loadJavascriptEngine > After newEngine.loadHtmlWrapper";
                    Logger.info(string);
                } ReadyTimeout readyTimeout = new ReadyTimeout(loaderConfig, jsListener, javascriptEngine, (ArrayList) callback, l, 0);
                Logger.info("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                Handler handler = AdsHandlers.UI_HANDLER;
                ByteStringConstant configKey4 = ConfigKeys.JS_ENGINE_TIMEOUT;
                handler.postDelayed(readyTimeout, (Integer) ConfigHolder.instance.flags.get(configKey4));
                return;
            }

            case 26: {
                JsBridge jsBridge = (JsBridge) this.payload;
                // Sends the owner string through the bridge with no second argument.
                jsBridge.send((String) this.owner, null);
                return;
            }

            case 27: {
                PlayerBridge playerBridge = (PlayerBridge) this.owner;
                MediaPlayer mediaPlayer = (MediaPlayer) this.payload;
                MetadataSink metadataSink = playerBridge.metadataSink;
                ByteStringConstant configKey5 = ConfigKeys.REPORT_METADATA;
                reportMetadata:
                {
                    // Metadata is collected only when the report flag is on and both the sink and
                    // the player exist. A null track list, or one that throws, skips straight to
                    // the listener.
                    if ((Boolean) ConfigHolder.instance.flags.get(configKey5) && metadataSink != null && mediaPlayer != null) {
                        MediaPlayer.TrackInfo[] arr;
                        try {
                            arr = mediaPlayer.getTrackInfo();
                            if (arr == null) {
                                break reportMetadata;
                            }
                        } catch (RuntimeException e2) {
                            AppGlobals.instance.crashReporter.recordException("AdMediaPlayerView.reportMetadata", e2);
                            break reportMetadata;
                        }
                        HashMap hashMap2 = new HashMap();
                        while (i < arr.length) {
                            MediaPlayer.TrackInfo trackInfo2 = arr[i];
                            if (trackInfo2 != null) {
                                // Track type 1 is video and 2 is audio, as defined by
                                // MediaPlayer.TrackInfo; other track types add nothing.
                                switch (trackInfo2.getTrackType()) {
                                    case 1: {
                                        MediaFormat videoFormat = trackInfo2.getFormat();
                                        if (videoFormat != null) {
                                            if (videoFormat.containsKey("frame-rate")) {
                                                try {
                                                    // The frame rate may be stored as a float or an int.
                                                    // A ClassCastException from the float read triggers
                                                    // a second read as an int.
                                                    hashMap2.put("frameRate", String.valueOf(videoFormat.getFloat("frame-rate")));
                                                } catch (ClassCastException e) {
                                                    hashMap2.put("frameRate", String.valueOf(videoFormat.getInteger("frame-rate")));
                                                }
                                            }
                                            if (videoFormat.containsKey("bitrate")) {
                                                // The bit rate is also saved in lastBitrate on the
                                                // bridge when it is reported.
                                                hashMap2.put("bitRate", String.valueOf(playerBridge.lastBitrate = Integer.valueOf(videoFormat.getInteger("bitrate"))));
                                            }
                                            if (videoFormat.containsKey("width")) {
                                                if (videoFormat.containsKey("height")) {
                                                    int width = videoFormat.getInteger("width");
                                                    int height = videoFormat.getInteger("height");
                                                    StringBuilder stringBuilder = new StringBuilder(String.valueOf(height).length() + RandomUtils.sizeHint(width, 1));
                                                    // Width and height are reported together only when
                                                    // both keys exist, for example "1920x1080".
                                                    hashMap2.put("resolution", stringBuilder.append(width).append("x").append(height).toString());
                                                }
                                            }
                                            if (videoFormat.containsKey("mime")) {
                                                hashMap2.put("videoMime", videoFormat.getString("mime"));
                                            }
                                            // The codecs-string key is read only on API level 30
                                            // or later.
                                            if (Build.VERSION.SDK_INT >= 30 && videoFormat.containsKey("codecs-string")) {
                                                hashMap2.put("videoCodec", videoFormat.getString("codecs-string"));
                                            }
                                        }
                                        break;
                                    }
                                    case 2: {
                                        MediaFormat audioFormat = trackInfo2.getFormat();
                                        if (audioFormat != null) {
                                            if (audioFormat.containsKey("mime")) {
                                                hashMap2.put("audioMime", audioFormat.getString("mime"));
                                            }
                                            if (Build.VERSION.SDK_INT >= 30 && audioFormat.containsKey("codecs-string")) {
                                                hashMap2.put("audioCodec", audioFormat.getString("codecs-string"));
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                            i += 1;
                        }
                        // An event is sent only if at least one field was found. The listener is
                        // told metadata is done on every path.
                        if (!hashMap2.isEmpty()) {
                            metadataSink.dispatchEvent("onMetadataEvent", hashMap2);
                        }
                    }
                }
                PlayerListener playerListener = playerBridge.listener;
                if (playerListener != null) {
                    playerListener.notifyMetadataDone();
                }
                return;
            }

            case 28: {
                PlayerAdapter exoPlayerAdapter = (PlayerAdapter) payload;
                String str = (String) owner;
                PlayerListener playerListener = exoPlayerAdapter.listener;
                if (playerListener != null) {
                    // The error is reported as key and value pairs, with the owner string as the
                    // "extra" value. Nothing is reported when no listener is set.
                    playerListener.report("error", "what", "ExoPlayerAdapter error", "extra", str);
                    return;
                }
                return;
            }

            default:
                ((JsExecutor) payload).execute((String) owner);
                return;
        }
    }

    /**
     * Fixes kind 14; the boolean is not used.
     */
    public DispatchRunnable2( SwipeDismissBehavior swipeDismissBehavior, View view, boolean z) {
        kind = 14;
        owner = swipeDismissBehavior;
        payload = view;
    }

    /**
     * Fixes kind 13, leaving payload null until drainQueue stores the first task.
     */
    public DispatchRunnable2( SequentialExecutor sequentialExecutor) {
        kind = 13;
        owner = sequentialExecutor;
    }

    /**
     * Takes owner before payload and ignores the boolean.
     */
    public DispatchRunnable2(int kind , Object owner , Object payload , boolean z) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Takes payload before owner, the reverse of the overload above, so the order matters at every
     * call site.
     */
    public DispatchRunnable2(int kind,Object payload,Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    // Runs queued tasks one after another until the queue is empty; the current task is kept in payload.
    public void drainQueue() {
        SequentialExecutor executor = (SequentialExecutor) owner;
        Runnable runnable;
        // The worker claims the executor once per call. If the state is already 4 (RUNNING),
        // another worker owns the queue and this call returns without doing anything.
        boolean hasSetRunning = false;
        ArrayDeque arrayDeque;
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                arrayDeque = executor.queue;
                synchronized (arrayDeque) {
                    if (!hasSetRunning) {
                        if (executor.state == 4) {
                            return;
                        }
                        // runCount goes up once for each time a worker claims the executor.
                        executor.runCount++;
                        executor.state = 4;
                        hasSetRunning = true;
                    }
                    // Polling and the switch to idle on an empty queue both happen under the queue
                    // lock, so a task added at the same moment is either polled here or finds the
                    // executor idle.
                    runnable = (Runnable) executor.queue.poll();
                    payload = runnable;
                    if (runnable == null) {
                        executor.state = 1;
                        return;
                    }
                }
                // Clears the thread's interrupt flag before each task so one task's interrupt does
                // not reach the next. Any interrupt is remembered and restored in the outer
                // finally.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    ((Runnable) payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop goes on to the next task. Errors
                    // leave the method and are handled by case 13 in run.
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) payload, e);
                } finally {
                    // Cleared after each task so toString shows the executor state between tasks.
                    payload = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                TriggerCallback resultCallback = (TriggerCallback) owner;
                // Shows the wrapped callback inside braces after this class's simple name.
                return DispatchRunnable2.class.getSimpleName() + "{" + resultCallback + "}";
            }
            case 13: {
                Runnable running = (Runnable) this.payload;
                if (running != null) {
                    // While a task is running it is shown. Otherwise states 1 to 4 are named IDLE,
                    // QUEUING, QUEUED and RUNNING, and any other value prints as "null".
                    return "SequentialExecutorWorker{running=" + running + "}";
                }
                StringBuilder stringBuilder = new StringBuilder("SequentialExecutorWorker{state=");
                String stateName;
                switch (((SequentialExecutor) this.owner).state) {
                    case 1:
                        stateName = "IDLE";
                        break;
                    case 2:
                        stateName = "QUEUING";
                        break;
                    case 3:
                        stateName = "QUEUED";
                        break;
                    case 4:
                        stateName = "RUNNING";
                        break;
                    default:
                        stateName = "null";
                        break;
                }
                return stringBuilder.append(stateName).append("}").toString();
            }
            default:
                return super.toString();
        }
    }
}
