/*
 * Packs many small, unrelated jobs into one Runnable: each instance stores an integer kind plus
 * three untyped argument slots, and run() switches on kind, casts the slots to the types that job
 * needs, and performs it. The jobs cover WorkManager result handling and constraint-proxy
 * toggling, a fish-tapping number game, Parcel-based remote service requests, WebView text and
 * cookie work, and request-response delivery. Constructors only fill the slots. Whoever builds a
 * task must put objects of the expected types in the expected slots for its kind, or run() fails
 * with a ClassCastException. Any shared state lives in the objects passed in (activity fields,
 * locks, caches, futures), not in this class.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.prisavan.learnarabic.MainActivity_plus;
import com.prisavan.learnarabic.Numbers.Missing_Numbers;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/**
 * Runnable whose work is selected by {@code kind}; the three object slots hold that work's arguments.
 */
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch taken by run(): 0 through 28 have explicit cases, and every other value
     * falls to the default branch, which handles cookie-keyed cache lookups.
     */
    public final int kind;
    /**
     * The meaning of each slot depends entirely on kind. The slots are public and mutable, so they
     * can be filled or replaced after construction and before run() is called.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Fixes kind to 13 and stores the WebView in secondary, which is where case 13 reads it. The
     * callback built last is handed this task itself, so it can reach the slots that were assigned
     * before it.
     */
    public DispatchTask(WebViewTextHost host, WebViewTextRequest request, WebView webView, boolean flag) {
        kind = 13;
        this.secondary = webView;
        this.tertiary = host;
        primary = new WebViewTextCallback(this, request, webView, flag);
    }

    /**
     * Kind 9: blocks on the worker's future in primary, then records the outcome on the runner in
     * tertiary; secondary is only a description used in log text. A null result is logged as a
     * failure and leaves runner.result as it was, while a non-null result replaces it.
     */
    private void handleWorkResult() {
        String workDescription = (String) this.secondary;
        WorkerRunner runner = (WorkerRunner) this.tertiary;
        try {
            // get() waits until the future completes, so the thread running this task is held for
            // as long as the worker takes.
            WorkResult result = (WorkResult) ((androidx.work.impl.utils.futures.SettableFuture) primary).get();
            if (result == null) {
                androidx.work.Logger.get().error(WorkerRunner.TAG, runner.workSpec.workerClassName
                        + " returned a null result. Treating it as a failure.");
            } else {
                androidx.work.Logger.get().debug(WorkerRunner.TAG,
                        String.format("%s returned a %s result.", runner.workSpec.workerClassName, result));
                runner.result = result;
            }
        } catch (CancellationException e) {
            androidx.work.Logger.get().warning(WorkerRunner.TAG, workDescription + " was cancelled", e);
            return;
        } catch (InterruptedException | ExecutionException e) {
            androidx.work.Logger.get().error(WorkerRunner.TAG, workDescription + " failed because it threw an exception/error", e);
            return;
        } finally {
            // Because this call sits in finally, it runs after a stored result, a null result, a
            // cancellation and an exception alike; the returns inside the catch blocks do not skip
            // it.
            runner.onWorkFinished();
        }
    }

    /**
     * Kind 17: times prepareWebView using elapsedRealtime, a monotonic clock that wall-clock
     * changes do not affect. Two independent flags decide what follows: one sends the latency in
     * milliseconds as a log event, the other schedules a ServiceTask of kind 15 on the background
     * executor. For example, a start of 1000 and an end of 1042 send "42".
     */
    private void reportWebViewStartup() {
        StartupReporter reporter = (StartupReporter) this.primary;
        Context context = (Context) this.secondary;
        StartupConfig config = (StartupConfig) this.tertiary;
        AppServices services = AppServices.INSTANCE;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        services.utils.prepareWebView(context, config.settings);
        FlagRegistry flags = FlagRegistry.INSTANCE;
        if ((Boolean) flags.reader.get(FeatureFlags.LOG_WEBVIEW_STARTUP)) {
            long latency = SystemClock.elapsedRealtime() - elapsedRealtime;
            EventLog log = reporter.logFactory.create();
            log.put("action", "webview_startup_l");
            log.put("webview_startup_l", String.valueOf(latency));
            log.send();
        }
        if ((Boolean) flags.reader.get(FeatureFlags.RUN_STARTUP_TASK)) {
            BackgroundExecutors.DEFAULT.execute(new ServiceTask(15, reporter));
        }
    }

    /**
     * Kind 21: marks every buffered ping whose query id equals secondary with event_state 1, then
     * flushes the store through the callback in tertiary.
     */
    private void updateBufferedPingState() {
        SQLiteDatabase db = (SQLiteDatabase) this.primary;
        String[] args = {(String) secondary};
        PingFlushCallback callback = (PingFlushCallback) this.tertiary;
        ContentValues values = new ContentValues();
        values.put("event_state", Integer.valueOf(1));
        // The id is bound through the ? placeholder rather than spliced into the clause. When no
        // row matches, update simply changes 0 rows and the flush below still runs. The update
        // comes first so that the changed rows are already written when flush reads the database.
        db.update("offline_buffered_pings", values, "gws_query_id = ?", args);
        OfflinePingStore.flush(db, callback);
    }

    /**
     * Kind 22 passes the three slots unchanged to the static collector.
     */
    private void collectSignals() {
        SignalCollector.collect((SignalRequest) primary, (SignalSource) secondary, (SignalSink) tertiary);
    }

    /**
     * Kind 23: several tasks can share one gate. When the gate has already been claimed, this task
     * does nothing and its result is dropped.
     */
    private void deliverOnce() {
        ResultGate gate = (ResultGate) this.primary;
        GateListener listener = (GateListener) this.secondary;
        GateResult result = (GateResult) this.tertiary;
        // Only the first caller to claim the gate delivers the result
        if (gate.claimed.compareAndSet(false, true)) {
            listener.onResult(result, true);
        }
    }

    /**
     * Kind 24: acknowledges an incoming message. If the intent carries no usable message id, it
     * uses an already-completed task with a null result; otherwise it sends a request of type 2
     * carrying the id, the optional product id and a handled flag. In both paths the latch in
     * tertiary is counted down when that task completes, so a thread waiting on the latch is
     * always released once the task finishes.
     */
    private void acknowledgeMessage() {
        MessageEnvelope envelope = (MessageEnvelope) this.secondary;
        Intent intent = envelope.intent;
        String messageId = intent.getStringExtra("google.message_id");
        // The plain message_id extra is consulted only when the first id extra is null. An empty
        // string in the first extra does not fall back and counts as empty, so no request is sent.
        boolean empty = TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId);
        Integer productId = null;
        ConfigTask task;
        if (empty) {
            task = TaskUtils.forResult(null);
        } else {
            Bundle bundle = new Bundle();
            Intent messageIntent = envelope.intent;
            String id = messageIntent.getStringExtra("google.message_id");
            // The id lookup is repeated with the same fallback. For example, an intent with no
            // first id extra but message_id "abc" puts "abc" into the bundle.
            bundle.putString("google.message_id", id == null ? messageIntent.getStringExtra("message_id") : id);
            Intent productIntent = envelope.intent;
            // Checking hasExtra first means a missing product id is left out of the bundle instead
            // of being sent as the default 0.
            if (productIntent.hasExtra("google.product_id")) {
                productId = productIntent.getIntExtra("google.product_id", 0);
            }
            if (productId != null) {
                bundle.putInt("google.product_id", productId);
            }
            Context context = (Context) this.primary;
            bundle.putBoolean("supports_message_handled", true);
            MessengerClient client = MessengerClient.getInstance(context);
            int requestId;
            // Locking the client gives concurrent senders distinct ids, and the post-increment
            // hands out the current value before advancing it. For example, if nextRequestId is 7,
            // this request uses 7 and the field becomes 8.
            synchronized (client) {
                requestId = client.nextRequestId++;
            }
            task = client.send(new MessengerRequest(requestId, 2, bundle, 0));
        }
        CountDownLatch latch = (CountDownLatch) this.tertiary;
        // On the direct executor, the listener runs on whichever thread completes the task. For
        // the empty-id case, that is as soon as it is attached.
        task.addOnCompleteListener(DirectExecutor.INSTANCE, new LatchTask(15, latch));
    }

    /**
     * Kind 25: fills the map in a fixed order. Provider defaults go in first, then the collector's
     * own entries, which may overwrite them. "f" and "ctx" are written last, so they win over any
     * earlier value under those keys. The Context object itself is stored as a map value.
     */
    private void buildRequestParams() {
        ParamCollector collector = (ParamCollector) this.primary;
        HashMap params = (HashMap) this.secondary;
        Context context = (Context) this.tertiary;
        params.putAll(collector.provider.defaults());
        collector.apply(params);
        params.put("f", "q");
        params.put("ctx", context);
    }

    /**
     * Kind 26: sends a dismiss request with code 2 to the bound overlay service. If no service is
     * connected, it returns without sending anything or calling the callback. A RemoteException
     * from the call is logged together with the caller's package name.
     */
    private void dismissOverlayRemote() {
        OverlayController controller = (OverlayController) this.primary;
        TokenArgs args = (TokenArgs) this.secondary;
        OverlayCallback callback = (OverlayCallback) this.tertiary;
        String packageName = controller.packageName;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteConnection connection = controller.connection;
            OverlayService service = (OverlayService) connection.service;
            if (service == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("callerPackage", packageName);
            String sessionToken = args.sessionToken;
            // Blank values are left out of the bundle rather than sent empty, and values that are
            // kept are trimmed, so " abc " is sent as "abc".
            if (!OverlayController.isBlank(sessionToken)) {
                bundle.putString("sessionToken", sessionToken.trim());
            }
            String appId = args.appId;
            if (!OverlayController.isBlank(appId)) {
                bundle.putString("appId", appId.trim());
            }
            // The binder wraps the controller and the callback, which gives the service an object
            // in this process to reply to.
            OverlayResultBinder binder = new OverlayResultBinder(controller, callback);
            OverlayServiceProxy proxy = (OverlayServiceProxy) service;
            Parcel parcel = proxy.obtainRequest();
            ParcelWriter.writeBundle(parcel, bundle);
            ParcelWriter.writeBinder(parcel, binder);
            proxy.sendRequest(parcel, 2);
            return;
        } catch (RemoteException e) {
            OverlayController.LOG.error(e, "dismiss overlay display from: %s", packageName);
            return;
        }
    }

    /**
     * Kind 27: sends a show request with code 1, using the same connection check, trimming rules
     * and reply binder as the dismiss request. Window token, gravity, vertical margin and width
     * come from the params. Display mode, trigger mode and theme are always sent as 0.
     */
    private void showOverlayRemote() {
        OverlayController controller = (OverlayController) this.primary;
        OverlayParams params = (OverlayParams) this.secondary;
        OverlayCallback callback = (OverlayCallback) this.tertiary;
        String packageName = controller.packageName;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            RemoteConnection connection = controller.connection;
            OverlayService service = (OverlayService) connection.service;
            if (service == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("callerPackage", packageName);
            bundle.putBinder("windowToken", params.windowToken);
            String adField = params.adField;
            if (!OverlayController.isBlank(adField)) {
                bundle.putString("adFieldEnifd", adField.trim());
            }
            bundle.putInt("layoutGravity", params.layoutGravity);
            bundle.putFloat("layoutVerticalMargin", params.layoutVerticalMargin);
            bundle.putInt("displayMode", 0);
            bundle.putInt("triggerMode", 0);
            bundle.putInt("theme", 0);
            bundle.putInt("windowWidthPx", params.windowWidthPx);
            if (!OverlayController.isBlank(null)) {
                throw null;
            }
            if (!OverlayController.isBlank(null)) {
                throw null;
            }
            String appId = params.appId;
            if (!OverlayController.isBlank(appId)) {
                bundle.putString("appId", appId.trim());
            }
            if (OverlayController.isBlank(null)) {
                bundle.putBoolean("stableSessionToken", true);
                OverlayResultBinder binder = new OverlayResultBinder(controller, callback);
                OverlayServiceProxy proxy = (OverlayServiceProxy) service;
                Parcel parcel = proxy.obtainRequest();
                // Unlike the dismiss request, the package name is also written as a plain string
                // ahead of the bundle. Parcel fields are read back strictly in order, so this
                // sequence must match what the receiving side reads.
                parcel.writeString(packageName);
                ParcelWriter.writeBundle(parcel, bundle);
                ParcelWriter.writeBinder(parcel, binder);
                proxy.sendRequest(parcel, 1);
                return;
            }
        } catch (RemoteException e) {
            OverlayController.LOG.error(e, "show overlay display from: %s", packageName);
            return;
        }
        throw null;
    }

    /**
     * Kind 28: starts a session on the bound service by sending the extras bundle and the session
     * binder with code 1. It does nothing when no service is connected and logs a RemoteException.
     */
    private void startHpoaSession() {
        Bundle extras = (Bundle) this.secondary;
        HpoaClient client = (HpoaClient) this.primary;
        SessionBinder binder = (SessionBinder) this.tertiary;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            HpoaConnection connection = client.connection;
            HpoaService service = (HpoaService) connection.service;
            if (service == null) {
                return;
            }
            HpoaServiceProxy proxy = (HpoaServiceProxy) service;
            Parcel parcel = proxy.obtainParcel();
            int marker = ParcelSupport.marker;
            // The leading 1 is the usual AIDL marker meaning a non-null parcelable follows. The
            // bundle is then written directly, with flags 0.
            parcel.writeInt(1);
            extras.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(binder);
            proxy.sendParcel(parcel, 1);
            return;
        } catch (RemoteException e) {
            Log.e("HpoaClientImpl", "Failed to call hpoaService.startSession", e);
            return;
        }
    }

    @Override
    public final void run() {
        // Each case reads the slots using the meaning its kind assigns to them. Cases with longer
        // bodies delegate to the private methods above.
        switch (this.kind) {
            case 0:
                {
                    // Kind 0: marks the activity busy, cancels and forgets any pending job, queues
                    // UI work for the item, and re-enables the list in tertiary.
                    MainActivity_plus activity = (MainActivity_plus) this.primary;
                    ListItem item = (ListItem) this.secondary;
                    activity.busy = true;
                    ScheduledJob job = activity.pendingJob;
                    if (job != null) {
                        job.cancel();
                        // Clearing the field after cancelling means a later check sees no job, and
                        // the same job is not cancelled twice.
                        activity.pendingJob = null;
                    }
                    // runOnUiThread runs the task immediately when already on the UI thread and
                    // otherwise posts it, so the list can be re-enabled before that task has run.
                    activity.runOnUiThread(new UiTask(9, activity, item, false));
                    ((RecyclerView) this.tertiary).setEnabled(true);
                    return;
                }
            case 1:
                {
                    // Kind 1: applies the four constraint-proxy switches carried by the broadcast
                    // intent. Each extra defaults to false, so a missing extra disables its
                    // receiver component.
                    BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.tertiary;
                    Context context = (Context) this.secondary;
                    Intent intent = (Intent) this.primary;
                    try {
                        boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                        boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                        boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                        boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                        androidx.work.Logger.get().debug(androidx.work.Logger.tagWithPrefix("ConstrntProxyUpdtRecvr"),
                                "Updating proxies: BatteryNotLowProxy enabled (" + batteryNotLow
                                + "), BatteryChargingProxy enabled (" + batteryCharging + "), StorageNotLowProxy ("
                                + storageNotLow + "), NetworkStateProxy enabled (" + networkState + ")");
                        ComponentToggler.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy", batteryNotLow);
                        ComponentToggler.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy", batteryCharging);
                        ComponentToggler.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy", storageNotLow);
                        ComponentToggler.setComponentEnabled(context, "androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy", networkState);
                    } finally {
                        // finish() is in finally so the broadcast's pending result is released
                        // even if toggling a component throws.
                        pendingResult.finish();
                    }
                    return;
                }
            case 2:
                {
                    // Kind 2: plays the ringing sound and keeps the player on the sound manager,
                    // where the completion listener built from this task can reach it.
                    SoundManager sounds = (SoundManager) this.tertiary;
                    Context context = (Context) this.primary;
                    try {
                        (sounds.mediaPlayer = MediaPlayer.create(context, R.raw.elevenlabs_traditional_phone_ringing)).start();
                        sounds.mediaPlayer.setOnCompletionListener(new CompletionDispatcher(3, this));
                    } catch (Exception e) {
                        // The error report needs a Context for its request body, so nothing is
                        // sent when context is null. If the content type fails to parse, type
                        // stays null and the body is still created.
                        if (context != null) {
                            String message = context.getClass().getSimpleName() + "Medeia_313" + e;
                            ContentType type = null;
                            try {
                                type = ContentType.parse("text/plain");
                            } catch (IllegalArgumentException ignored) {}
                            ErrorBody body = ErrorBody.create(type, message);
                            ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(context), body)
                                    .enqueue(new ErrorCallback(0));
                        }
                    }
                    return;
                }
            case 3:
                {
                    // Kind 3 handles one fish tap. It reveals the number stored in the view's tag,
                    // counts the tap, scores and voices the tapped number, then animates the fish
                    // according to its position. The fifth tap ends the round.
                    TextView textView = (TextView) this.primary;
                    textView.setText(textView.getTag().toString());
                    Missing_Numbers player = (Missing_Numbers) ((TaggedDispatcher) this.tertiary).payload;
                    // Pre-increment, so the check is true on exactly the fifth tap. That tap
                    // disables touch and stops the timer.
                    if (++player.checkedCount == 5) {
                        player.setTouchAllowed(false);
                        player.numbersView.stopTimer();
                    }
                    // The mistake count and the selected answer are cleared when no answer is
                    // selected or when the selection differs from the bubble's text.
                    if (player.selectedAnswer.equals("")
                            || !player.selectedAnswer.equals(((Bubble) this.secondary).text)) {
                        player.mistakeCount = 0;
                        player.selectedAnswer = "";
                    }
                    // The shared counter is reset before the search so that loopLimitReached,
                    // checked on every step, starts from zero for this tap.
                    LocaleUtils.loopCounter = 0;
                    // Find the tapped fish; fall back to the first one when it is missing or the game is over
                    int indexOfView = 0;
                    while (true) {
                        // For example, with ten fish and the tapped view's id at position 6, the
                        // loop stops with indexOfView 6.
                        if (indexOfView < player.fishViews.size() && !LocaleUtils.loopLimitReached()) {
                            if (((TextView) player.fishViews.get(indexOfView)).getId() != textView.getId()) {
                                indexOfView++;
                                continue;
                            }
                        } else {
                            indexOfView = 0;
                        }
                        break;
                    }
                    // The text is parsed, formatted with the US locale and parsed again, which
                    // yields the same integer; a view showing "7" gives 7. This parse sits outside
                    // the try blocks, so non-numeric text throws NumberFormatException out of
                    // run().
                    int tappedNumber = Integer.parseInt(String.format(new Locale("en", "US"), "%d",
                            Integer.valueOf(Integer.parseInt(
                                    ((TextView) player.fishViews.get(indexOfView)).getText().toString()))));
                    AppContainer.get(player).getLanguageDao().updateProgressScore(player.progressId, tappedNumber, player, player.mistakeCount);
                    player.mistakeCount = 0;
                    // Sound indexes are zero-based, so 7 plays the sound at index 6, and 1 plays
                    // index 0.
                    SoundManager.getInstance().play(player, AppConstants.numberSound(tappedNumber - 1));
                    // A snapshot of the tap count, taken after the increment above, decides below
                    // whether this view is kept as the selected view.
                    int checkedNumber = player.checkedCount;
                    if (indexOfView <= 4) {
                        // Orange fish: the first five positions
                        try {
                            // Only the round-ending fifth tap keeps this view as selectedView; any
                            // other tap clears it.
                            if (checkedNumber == 5) {
                                player.selectedView = textView;
                            } else {
                                player.selectedView = null;
                            }
                            switch (indexOfView) {
                                case 1:
                                case 3:
                                    {
                                        // With a single target value, the animator starts from the
                                        // view's current rotation and turns it to 360 degrees over
                                        // 1.5 seconds.
                                        ObjectAnimator spinAnim = ObjectAnimator.ofFloat(textView, View.ROTATION,
                                                new float[]{360.0F});
                                        spinAnim.setInterpolator(new LinearInterpolator());
                                        textView.setBackgroundResource(R.drawable.fish_orange_center);
                                        Bitmap bitmap = Missing_Numbers.sharedBitmap;
                                        // The bubble bitmap is static and shared. It is loaded
                                        // lazily and reloaded if it has been recycled, sized to
                                        // the content layout divided by 3.2. For example, a 1080
                                        // by 1920 layout gives 337 by 600.
                                        if (bitmap == null || bitmap.isRecycled()) {
                                            Missing_Numbers.sharedBitmap = BitmapLoader.load(player.getResources(),
                                                    R.drawable.bubble_numbers_letters,
                                                    (int) (player.contentLayout.getWidth() / 3.2),
                                                    (int) (player.contentLayout.getHeight() / 3.2));
                                        }
                                        Bitmap bubbles = Missing_Numbers.sharedBitmap;
                                        BubbleAnimation animation;
                                        // When the bitmap cannot be loaded, no bubbles are shown
                                        // and the listener receives a null animation.
                                        if (bubbles != null) {
                                            animation = new BubbleAnimation(player, bubbles);
                                            animation.setStartAlpha(0.0F);
                                            animation.setDrift(0.0F, 0.04F, 0.0F, -0.1F);
                                            animation.animate(200L, new AccelerateInterpolator());
                                            // Bubbles start at the horizontal centre of the fish,
                                            // level with its top edge.
                                            animation.setPosition((int) (textView.getX() + textView.getWidth() / 2),
                                                    (int) textView.getY());
                                            spinAnim.addUpdateListener(new CenterPositionUpdater(animation, textView, 5));
                                        } else {
                                            animation = null;
                                        }
                                        spinAnim.setDuration(1500L);
                                        spinAnim.addListener(new FishAnimationListener(player, animation, textView, 2));
                                        // The countdown is restarted only while the round is still
                                        // open; the fifth tap has already stopped the timer.
                                        if (player.checkedCount < 5) {
                                            player.startCountdown();
                                        }
                                        // Every started animator is added to the activity's list,
                                        // which keeps a reference to each one while it runs.
                                        player.runningAnimators.add(spinAnim);
                                        spinAnim.start();
                                        return;
                                    }
                                case 0:
                                case 2:
                                case 4:
                                    {
                                        // The target translationY of minus the current y moves the
                                        // fish's top edge to the top of its parent. For example,
                                        // at y 400 with no prior translation, the target is -400.
                                        ObjectAnimator moveUpAnim = ObjectAnimator.ofFloat(textView, "translationY",
                                                new float[]{-textView.getY()});
                                        ObjectAnimator moveBackAnim = ObjectAnimator.ofFloat(textView, "translationY",
                                                new float[]{0.0F});
                                        moveUpAnim.setDuration(1000L);
                                        moveBackAnim.setInterpolator(new LinearInterpolator());
                                        moveUpAnim.setInterpolator(new LinearInterpolator());
                                        moveBackAnim.setDuration(1000L);
                                        textView.setBackgroundResource(R.drawable.fish_orange_sprite);
                                        Bitmap bitmap = Missing_Numbers.sharedBitmap;
                                        if (bitmap == null || bitmap.isRecycled()) {
                                            Missing_Numbers.sharedBitmap = null;
                                            Missing_Numbers.sharedBitmap = BitmapLoader.load(player.getResources(),
                                                    R.drawable.bubble_numbers_letters,
                                                    (int) (player.contentLayout.getWidth() / 3.2),
                                                    (int) (player.contentLayout.getHeight() / 3.2));
                                        }
                                        Bitmap bubbles = Missing_Numbers.sharedBitmap;
                                        BubbleAnimation animation;
                                        if (bubbles != null) {
                                            animation = new BubbleAnimation(player, bubbles);
                                            animation.setStartAlpha(0.0F);
                                            animation.setDrift(0.0F, 0.04F, 0.0F, -0.1F);
                                            animation.animate(200L, new AccelerateInterpolator());
                                            animation.setPosition((int) (textView.getX() + textView.getWidth() / 2),
                                                    (int) textView.getY());
                                            moveBackAnim.addUpdateListener(new CenterPositionUpdater(animation, textView, 4));
                                        } else {
                                            animation = null;
                                        }
                                        AnimatorSet set = new AnimatorSet();
                                        set.setInterpolator(new LinearInterpolator());
                                        // Up, then back to translationY 0, each taking one second,
                                        // for two seconds in total.
                                        set.playSequentially(moveUpAnim, moveBackAnim);
                                        player.runningAnimators.add(set);
                                        set.start();
                                        // Because the listener is attached after start(), it
                                        // misses the start callback that start() delivers
                                        // synchronously, but it still receives later events such
                                        // as the end.
                                        set.addListener(new FishAnimationListener(player, animation, textView, 1));
                                        if (player.checkedCount < 5) {
                                            player.startCountdown();
                                        }
                                        return;
                                    }
                                default:
                                    return;
                            }
                        } catch (Exception miscException) {
                            String errorText = player.getClass().getSimpleName() + "_Missing_1032_"
                                    + miscException.toString();
                            ContentType type = null;
                            try {
                                type = ContentType.parse("text/plain");
                            } catch (IllegalArgumentException ignored) {}
                            ErrorBody body = ErrorBody.create(type, errorText);
                            ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(player), body)
                                    .enqueue(new ErrorCallback(3));
                            return;
                        }
                    }
                    // Red fish: the remaining positions
                    try {
                        if (checkedNumber == 5) {
                            player.selectedView = textView;
                        } else {
                            player.selectedView = null;
                        }
                        // Positions 5 to 9 are red fish: odd positions spin and 6 and 8 dive. Any
                        // index above 9 returns without animating.
                        switch (indexOfView) {
                            case 5:
                            case 7:
                            case 9:
                                {
                                    ObjectAnimator spinAnim = ObjectAnimator.ofFloat(textView, View.ROTATION,
                                            new float[]{360.0F});
                                    spinAnim.setInterpolator(new LinearInterpolator());
                                    textView.setBackgroundResource(R.drawable.fish_red_center);
                                    Bitmap bitmap = Missing_Numbers.sharedBitmap;
                                    if (bitmap == null || bitmap.isRecycled()) {
                                        Missing_Numbers.sharedBitmap = BitmapLoader.load(player.getResources(),
                                                R.drawable.bubble_numbers_letters,
                                                (int) (player.contentLayout.getWidth() / 3.2),
                                                (int) (player.contentLayout.getHeight() / 3.2));
                                    }
                                    Bitmap bubbles = Missing_Numbers.sharedBitmap;
                                    BubbleAnimation animation;
                                    if (bubbles != null) {
                                        animation = new BubbleAnimation(player, bubbles);
                                        animation.setStartAlpha(0.0F);
                                        animation.setDrift(0.0F, 0.04F, 0.0F, -0.1F);
                                        animation.animate(200L, new AccelerateInterpolator());
                                        animation.setPosition((int) (textView.getX() + textView.getWidth() / 2),
                                                (int) textView.getY());
                                        spinAnim.addUpdateListener(new CenterPositionUpdater(animation, textView, 7));
                                    } else {
                                        animation = null;
                                    }
                                    spinAnim.setDuration(1500L);
                                    spinAnim.addListener(new FishAnimationListener(player, animation, textView, 0));
                                    if (player.checkedCount < 5) {
                                        player.startCountdown();
                                    }
                                    player.runningAnimators.add(spinAnim);
                                    spinAnim.start();
                                    return;
                                }
                            case 6:
                            case 8:
                                {
                                    // The target moves the fish's bottom edge to the bottom of the
                                    // content layout. For example, a layout height of 1000, y of
                                    // 300 and view height of 100 give 600, which places the top
                                    // edge at 900.
                                    ObjectAnimator moveDownAnim = ObjectAnimator.ofFloat(textView, "translationY",
                                            new float[]{player.contentLayout.getHeight() - textView.getY() - textView.getHeight()});
                                    ObjectAnimator moveUpAnim = ObjectAnimator.ofFloat(textView, "translationY",
                                            new float[]{0.0F});
                                    moveDownAnim.setDuration(1000L);
                                    moveUpAnim.setInterpolator(new LinearInterpolator());
                                    moveDownAnim.setInterpolator(new LinearInterpolator());
                                    moveUpAnim.setDuration(1000L);
                                    textView.setBackgroundResource(R.drawable.fish_red_sprite);
                                    Bitmap bitmap = Missing_Numbers.sharedBitmap;
                                    if (bitmap == null || bitmap.isRecycled()) {
                                        Missing_Numbers.sharedBitmap = BitmapLoader.load(player.getResources(),
                                                R.drawable.bubble_numbers_letters,
                                                (int) (player.contentLayout.getWidth() / 3.2),
                                                (int) (player.contentLayout.getHeight() / 3.2));
                                    }
                                    Bitmap bubbles = Missing_Numbers.sharedBitmap;
                                    BubbleAnimation animation;
                                    if (bubbles != null) {
                                        animation = new BubbleAnimation(player, bubbles);
                                        animation.setStartAlpha(0.0F);
                                        animation.setDrift(0.0F, 0.04F, 0.0F, -0.1F);
                                        animation.animate(200L, new AccelerateInterpolator());
                                        // For the diving fish, the bubbles start a quarter of the
                                        // view height below its top edge.
                                        animation.setPosition((int) (textView.getX() + textView.getWidth() / 2),
                                                (int) (textView.getY() + textView.getHeight() / 4));
                                        moveDownAnim.addUpdateListener(new CenterPositionUpdater(animation, textView, 6));
                                    } else {
                                        animation = null;
                                    }
                                    AnimatorSet set = new AnimatorSet();
                                    set.setInterpolator(new LinearInterpolator());
                                    set.playSequentially(moveDownAnim, moveUpAnim);
                                    player.runningAnimators.add(set);
                                    set.start();
                                    set.addListener(new FishAnimationListener(player, animation, textView, 3));
                                    if (player.checkedCount < 5) {
                                        player.startCountdown();
                                    }
                                    return;
                                }
                            default:
                                return;
                        }
                    } catch (Exception miscException) {
                        // The same server report as the orange branch, sent with a different
                        // callback object.
                        String errorText = player.getClass().getSimpleName() + "_Missing_1032_"
                                + miscException.toString();
                        ContentType type = null;
                        try {
                            type = ContentType.parse("text/plain");
                        } catch (IllegalArgumentException ignored) {}
                        ErrorBody body = ErrorBody.create(type, errorText);
                        ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(player), body)
                                .enqueue(new ClientCallbacks(2));
                        return;
                    }
                }
            case 4:
                {
                    // Kind 4: waits for the future in tertiary and reports its Boolean to the
                    // listener, tagged with the id in secondary. An interruption or execution
                    // failure leaves success at its initial true.
                    boolean success = true;
                    try {
                        success = (Boolean) ((androidx.work.impl.utils.futures.SettableFuture) this.tertiary).get();
                    } catch (InterruptedException | ExecutionException e) {}
                    ((ExecutionListener) this.primary).onExecuted((String) this.secondary, success);
                    return;
                }
            case 5:
                {
                    Object result = null;
                    try {
                        // The call runs on the current thread. An exception is swallowed and
                        // leaves result null, so the receiver cannot tell a failure from a null
                        // result.
                        result = ((BackgroundCall) this.primary).call();
                    } catch (Exception e) {}
                    CallResultReceiver receiver = (CallResultReceiver) this.secondary;
                    ((Handler) this.tertiary).post(new CallResultReceiver.Delivery(receiver, result));
                    return;
                }
            case 6:
                {
                    ((WorkLauncher) this.primary).processor.startWork((String) this.secondary, (androidx.work.WorkerParameters.RuntimeExtras) this.tertiary);
                    return;
                }
            case 7:
                {
                    // Kind 7: an unknown id or a spec without constraints is ignored.
                    androidx.work.impl.model.WorkSpec spec = ((WorkDatabase) this.primary).workSpecDao().getWorkSpec((String) this.secondary);
                    if (spec != null && spec.hasConstraints()) {
                        Object lock = ((ConstraintTracker) this.tertiary).lock;
                        // The map, the set and the controller are updated under one lock, so other
                        // users of that lock never see them out of step. The controller always
                        // receives the whole tracked set, not just the new spec.
                        synchronized (lock) {
                            ((ConstraintTracker) this.tertiary).trackedSpecs.put((String) this.secondary, spec);
                            ((ConstraintTracker) this.tertiary).trackedSet.add(spec);
                            ConstraintTracker tracker = (ConstraintTracker) this.tertiary;
                            tracker.controller.replace(tracker.trackedSet);
                        }
                    }
                    return;
                }
            case 8:
                {
                    // Kind 8: waits for the prerequisite future in primary, then starts the
                    // worker. The worker's future is kept on the runner and chained into
                    // secondary, so secondary completes when the worker does. A throwable from
                    // either step fails secondary instead.
                    androidx.work.impl.utils.futures.SettableFuture future = (androidx.work.impl.utils.futures.SettableFuture) this.secondary;
                    WorkerRunner runner = (WorkerRunner) this.tertiary;
                    try {
                        ((com.google.common.util.concurrent.ListenableFuture) this.primary).get();
                        androidx.work.Logger.get().debug(WorkerRunner.TAG, "Starting work for " + runner.workSpec.workerClassName);
                        future.setFuture(runner.workerFuture = runner.worker.startWork());
                    } catch (Throwable e) {
                        future.setException(e);
                    }
                    return;
                }
            case 9:
                handleWorkResult();
                return;
            case 10:
                {
                    // Kind 10: loads the request's data with a loader of kind 0 and reports to the
                    // callback in tertiary.
                    RequestData data = ((LoadRequest) this.secondary).data;
                    LoadCallback callback = (LoadCallback) this.tertiary;
                    Context context = (Context) this.primary;
                    new RequestLoader(0, context, data).load(callback);
                    return;
                }
            case 11:
                {
                    ServiceBridge bridge = (ServiceBridge) this.primary;
                    CallArgs args = (CallArgs) this.secondary;
                    CallListener listener = (CallListener) this.tertiary;
                    String version = ClientInfo.VERSION;
                    RemoteTransport transport = ((ServiceHost) bridge.host).service.transport;
                    TransportRequest request = transport.newRequest();
                    // Kind 11: executes a new transport request with operation code 1017. The
                    // transport task carries the call arguments and the listener that receives the
                    // outcome.
                    transport.execute(request, 1017, new TransportTask(request, args, listener));
                    return;
                }
            case 12:
                {
                    QueuedRequest request = (QueuedRequest) this.primary;
                    synchronized (request.lock) {}
                    ResponseEnvelope response = (ResponseEnvelope) this.secondary;
                    // Kind 12: a null error means success, and the result is delivered. Otherwise,
                    // the error listener is read under the request's lock and then called outside
                    // it.
                    RequestError error = (RequestError) response.error;
                    if (error == null) {
                        request.deliverResponse(response.result);
                    } else {
                        ErrorListener listener;
                        synchronized (request.lock) {
                            listener = request.errorListener;
                        }
                        listener.onErrorResponse(error);
                    }
                    // An intermediate response only adds a marker and leaves the request open for
                    // later responses; any other response finishes the request. The optional
                    // follow-up runnable runs last, after delivery and finishing.
                    if (response.intermediate) {
                        request.addMarker("intermediate-response");
                    } else {
                        request.finish("done");
                    }
                    Runnable next = (Runnable) this.tertiary;
                    if (next != null) {
                        next.run();
                    }
                    return;
                }
            case 13:
                {
                    WebViewTextCallback callback = (WebViewTextCallback) this.primary;
                    WebView webView = (WebView) this.secondary;
                    // Kind 13: with JavaScript disabled, the callback is never called. The script
                    // returns an object holding the page's visible text, and evaluateJavascript
                    // passes it to the callback as a JSON string.
                    if (webView.getSettings().getJavaScriptEnabled()) {
                        try {
                            webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", callback);
                        } catch (Throwable e) {
                            // Any throwable from evaluateJavascript is turned into an empty
                            // result, so the callback is still called once.
                            callback.onReceiveValue("");
                        }
                    }
                    return;
                }
            case 14:
                {
                    PreloadContext request = (PreloadContext) this.primary;
                    Bundle extras = (Bundle) this.secondary;
                    PreloadCallback callback = (PreloadCallback) this.tertiary;
                    CookieProvider cookies = AppServices.INSTANCE.cookieProvider;
                    Context context = request.context;
                    CookieManager manager = cookies.getCookieManager();
                    // Kind 14: records whether the WebView accepts third-party cookies, or false
                    // when no cookie manager is available, then preloads with a builder of kind 1
                    // carrying these extras.
                    extras.putBoolean("accept_3p_cookie",
                            manager != null ? manager.acceptThirdPartyCookies(request.webView) : false);
                    RequestBuilder builder = (RequestBuilder) new RequestBuilder(1).setExtras(extras);
                    PreloadHelper.preload(context, new LoadRequest(builder), callback);
                    return;
                }
            case 15:
                {
                    // Kind 15: forwards the "what" and "extra" strings as an "error" event.
                    // Nothing is sent when no sink is attached.
                    EventSink sink = ((VideoPlayerHost) this.tertiary).eventSink;
                    if (sink != null) {
                        sink.dispatch("error", "what", (String) this.primary, "extra", (String) this.secondary);
                    }
                    return;
                }
            case 16:
                ((ScriptWebView) this.primary).evaluateScript((String) this.secondary, (ValueCallback) this.tertiary);
                return;
            case 17:
                reportWebViewStartup();
                return;
            case 18:
                // Kinds 18 and 19 pass the slots to the coordinator's static load and failure
                // handlers.
                AdLoadCoordinator.onLoaded((AdLoadCoordinator) this.primary, (LoadResult) this.secondary,
                        (LoadListener) this.tertiary);
                return;
            case 19:
                AdLoadCoordinator.onFailed((AdLoadCoordinator) this.primary, (FailureInfo) this.secondary,
                        (SilentCallback) this.tertiary);
                return;
            case 20:
                ((EventReporter) this.primary).report((String) this.secondary, (ReportPayload) this.tertiary, null, null);
                return;
            case 21:
                updateBufferedPingState();
                return;
            case 22:
                collectSignals();
                return;
            case 23:
                deliverOnce();
                return;
            case 24:
                acknowledgeMessage();
                return;
            case 25:
                buildRequestParams();
                return;
            case 26:
                dismissOverlayRemote();
                return;
            case 27:
                showOverlayRemote();
                return;
            case 28:
                startHpoaSession();
                return;
            default:
                {
                    // Default kind: the cache is keyed by a boxed Boolean, so there are exactly
                    // two buckets. The key is false whenever the target is not a WebView or no
                    // cookie manager exists.
                    CookieResolver resolver = (CookieResolver) this.primary;
                    Object target = this.secondary;
                    Pair request = (Pair) this.tertiary;
                    boolean thirdParty = false;
                    if (target instanceof WebView) {
                        Context context = resolver.context;
                        CookieManager manager = AppServices.INSTANCE.cookieProvider.getCookieManager();
                        if (manager != null) {
                            thirdParty = manager.acceptThirdPartyCookies((WebView) target);
                        }
                    }
                    HashMap cache = resolver.cache;
                    Boolean key = thirdParty;
                    CookieEntry entry = (CookieEntry) cache.get(key);
                    if (entry != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The entry is used only while its expiry is in the future. For example,
                        // with expiresAt 5000, a current time of 4000 dispatches the cached entry,
                        // while 6000 falls through to queuing. An expired entry is not removed
                        // here.
                        if (entry.expiresAt > currentTimeMillis) {
                            resolver.dispatchCached(entry, request, true);
                            return;
                        }
                    }
                    // No fresh cached entry: queue the request until one is available
                    HashMap pending = resolver.pending;
                    List list = (List) pending.get(key);
                    // The pending list for a key is created on first use, and each queued request
                    // is appended in arrival order.
                    if (list == null) {
                        list = new ArrayList<>();
                        pending.put(key, list);
                    }
                    list.add(request);
                    return;
                }
        }
    }

    /**
     * Fills every slot directly. The caller is responsible for matching each slot's type to what
     * run() expects for this kind.
     */
    public DispatchTask(int kind, Object primary, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Takes the same values in a different order: tertiary first, then primary and secondary, then
     * kind.
     */
    public DispatchTask(Object tertiary, Object primary, Object secondary, int kind, boolean flag) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Leaves all three slots null until they are assigned through the public fields. Running a
     * kind whose case dereferences a slot before that throws.
     */
    public DispatchTask(int kind) {
        this.kind = kind;
    }
}
