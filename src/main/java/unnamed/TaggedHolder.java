/*
 * Bundles many small callbacks and data-access helpers into one class: the kind field picks the
 * behaviour, and the primary and secondary payloads hold that behaviour's objects. Methods cast
 * the payloads to the types they expect, so a holder works only with the methods that match the
 * constructor that built it. Progress helpers read and write progress rows through a Room
 * database, and WorkManager helpers query dependencies and preferences. Other paths send Firebase
 * messaging intents to a shared service binder, forward ad-loading failures and binder results to
 * listeners, advance a request queue, and attach glyph spans to text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Alphabet.Learning_Alphabet_Letter;
import com.prisavan.learnarabic.Colors.Choose_The_Color;
import com.prisavan.learnarabic.Database.Data_Base;
import com.prisavan.learnarabic.Game.Complete_Blanks_All;
import com.prisavan.learnarabic.R;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class TaggedHolder implements Ad_Listener_Plus, AdLoadFailureListener, ClickReceiver, OpenHelperFactory, GlyphSpanCallback, CacheDirSupplier, AdapterFactory, EventCallback2, ResultCallback2 {
    /**
     * Guards the lazy creation of sharedConnection so that concurrent bindService calls end up
     * with the same binder.
     */
    public static final Object lock = new Object();
    /**
     * Created on the first bindService call and then reused by every later call in the process.
     */
    public static ServiceBinder sharedConnection = null;
    // Selects which of the implemented behaviours this instance performs.
    public final int kind;
    /**
     * Kind-specific payload whose type depends on the constructor used; a method that casts it to
     * a different type throws ClassCastException.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 16 pairs a TaggedHandler with a Counts2. Kind 19 pairs a 512-byte in-memory stream with
     * a DataOutputStream that writes into it, so bytes written through secondary land in primary.
     * Any other kind starts with an empty AtomicReference and a ResultHolder.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch(kind) {
            case 16:
                TaggedHandler handler = new TaggedHandler(28);
                this.primary = handler;
                Counts2 counts = new Counts2(16);
                this.secondary = counts;
                return;
            case 19:
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.primary = stream;
                DataOutputStream output = new DataOutputStream(stream);
                this.secondary = output;
                return;
            default:
                AtomicReference reference = new AtomicReference();
                this.primary = reference;
                this.secondary = new ResultHolder(0);
        }
    }

    /**
     * The arguments come in the order secondary then primary, the reverse of the four-argument
     * overload.
     */
    public TaggedHolder(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The boolean only tells this overload apart from the others; it is not stored.
     */
    public TaggedHolder(int kind, Object primary, Object secondary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 1 holds the context and the executor that dispatch uses to route messaging intents.
     */
    public TaggedHolder(Context context) {
        this.kind = 1;
        this.primary = context;
        Object executor = new TaggedExecutor(1);
        this.secondary = executor;
    }

    public TaggedHolder(Animation animation) {
        this.kind = 8;
        this.primary = animation;
        this.secondary = null;
    }

    /**
     * Kind 0 holds the app database, which the progress helpers cast primary to, and the
     * DaoProvider that insertProgressDetail writes through.
     */
    public TaggedHolder(Data_Base database) {
        this.kind = 0;
        this.primary = database;
        DaoProvider provider = new DaoProvider(database, 7);
        this.secondary = provider;
        new SingletonProvider2(database, 6);
        new SingletonProvider2(database, 7);
    }

    /**
     * Each kind selects a different DaoProvider mode over the same WorkManager database: 13 uses
     * 2, 17 uses 11, and anything else uses 1.
     */
    public TaggedHolder(WorkDatabase_Impl database, int kind) {
        this.kind = kind;
        DaoProvider provider;
        switch(kind) {
            case 13:
                this.primary = database;
                provider = new DaoProvider(database, 2, false);
                this.secondary = provider;
                return;
            case 17:
                this.primary = database;
                provider = new DaoProvider(database, 11, false);
                this.secondary = provider;
                return;
            default:
                this.primary = database;
                provider = new DaoProvider(database, 1, false);
                this.secondary = provider;
        }
    }

    /**
     * Primary stays null here.
     */
    public TaggedHolder(HolderTarget target) {
        this.kind = 2;
        this.secondary = target;
    }

    /**
     * Both payloads stay null.
     */
    public TaggedHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 12 collects name=value strings in primary for toString, which prints the owner's simple
     * class name ahead of them.
     */
    public TaggedHolder(Object owner) {
        this.kind = 12;
        this.secondary = owner;
        this.primary = new ArrayList();
    }

    /**
     * Primary gets the listener and secondary the adapter, which is the layout onAdLoadFailed
     * expects for kind 22.
     */
    public TaggedHolder(AdapterWrapper wrapper, MediationListenerBinder listener, MediationAdapter adapter) {
        this.kind = 22;
        this.primary = listener;
        this.secondary = adapter;
    }

    /**
     * Kind 27 keeps the callback proxy and the call info that onResult and onError send results
     * and errors through.
     */
    public TaggedHolder(RemoteServiceImpl service, ServiceCallbackProxy callback, CallbackInfo info) {
        this.kind = 27;
        this.secondary = callback;
        this.primary = info;
    }

    /**
     * Starting with a null primary lets getVolleyCacheDir and applySpan create their object on
     * first use.
     */
    public TaggedHolder(int kind, Object secondary) {
        this.kind = kind;
        this.primary = null;
        this.secondary = secondary;
    }

    /**
     * Looks up the detail row for this progress id and index along with the progress record, and
     * returns null when no record exists. The first completion of an index bumps stagesCompleted
     * and recomputes the percent from scratch, then stores a detail row with status 1. For
     * example, 8 levels with 3 stages become 4 stages at 12.5 × 4 = 50. A repeat call for the same
     * index finds that row and only updates lastIndexUse.
     */
    public static ProgressRecord recordProgress(TaggedHolder holder, int progressId, int index, Context context) {
        DrawingProgress detail = holder.getProgressDetail(progressId, index);
        ProgressRecord record = AppContainer.get(context).getProgressDao().findProgressById(progressId);
        if (record == null) {
            return null;
        } else {
            String date;
            float step;
            if (detail == null) {
                step = 100.0F / record.getLevelCount();
                // Captures the stage count before the increment below.
                AppConstants.currentLevel = record.getStagesCompleted();
                record.setStagesCompleted(record.getStagesCompleted() + 1);
                float completed = record.getStagesCompleted();
                record.setProgressPercent(step * completed);
                // One timestamp string is shared by the record and the new detail row.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date now = new Date();
                date = format.format(now);
                record.setLastUpdate(date);
                record.setLastIndexUse(index);
                AppContainer.get(context).getProgressDao().updateProgress(record);
                DrawingProgress newDetail = new DrawingProgress();
                newDetail.setProgressId(progressId);
                newDetail.setIndex(index);
                newDetail.setDateTime(date);
                newDetail.setStatus(1);
                holder.insertProgressDetail(newDetail);
            } else {
                record.setLastIndexUse(index);
                AppContainer.get(context).getProgressDao().updateProgress(record);
            }

            return record;
        }
    }

    /**
     * Sends the intent through the process-wide binder. A wakeful send marks the intent with an
     * extra and takes the wake lock only if the intent was not already marked, then returns an
     * already-completed task of -1 without waiting for the send. Without wake-lock support the
     * intent is simply sent. A non-wakeful send returns the binder's task, chained through a
     * continuation on a new executor.
     */
    public static ConfigTask bindService(Context context, Intent intent, boolean wakeful) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Binding to service");
        }

        ServiceBinder binder;
        synchronized(lock) {
            // Checked and assigned under the lock, so only one binder is ever created.
            if (sharedConnection == null) {
                sharedConnection = new ServiceBinder(context);
            }

            binder = sharedConnection;
        }

        if (wakeful) {
            if (WakefulHelper.canUseWakeLock(context)) {
                Object syncLock = WakefulHelper.syncLock;
                synchronized(syncLock) {
                    WakefulHelper.initWakeLock(context);
                    boolean alreadyWakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    if (!alreadyWakeful) {
                        WakefulHelper.wakeLock.acquire();
                    }

                    binder.send(intent).addOnCompleteListener(new TaggedListener(16, intent));
                }
            } else {
                binder.send(intent);
            }

            return TaskUtils.forResult(-1);
        } else {
            TaggedExecutor executor = new TaggedExecutor(1);
            TaggedContinuation continuation = new TaggedContinuation(1);
            return binder.send(intent).continueWithTask(executor, continuation);
        }
    }

    /**
     * Appends one "name=value" entry, sized exactly in advance, to primary's list. String.valueOf
     * turns a null value into "null", and appendEntry(5, "size") adds "size=5". Needs the kind 12
     * constructor.
     */
    public void appendEntry(Object value, String name) {
        int nameLength = name.length();
        String valueText = String.valueOf(value);
        int capacity = nameLength + 1 + valueText.length();
        ArrayList entries = (ArrayList)this.primary;
        StringBuilder builder = new StringBuilder(capacity);
        builder.append(name);
        builder.append("=");
        builder.append(valueText);
        String entry = builder.toString();
        entries.add(entry);
    }

    /**
     * Works like recordProgress, except that the percent grows by adding one step to the stored
     * value instead of being recomputed. A score row is always written, even when the index was
     * already completed. Returns -1 when no progress record exists and 0 otherwise.
     */
    public static int fetchProgress(TaggedHolder holder, int progressId, int index, Context context, int mistakes) {
        DrawingProgress detail = holder.getProgressDetail(progressId, index);
        ProgressRecord record = AppContainer.get(context).getProgressDao().findProgressById(progressId);
        if (record == null) {
            return -1;
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date now = new Date();
            String date = format.format(now);
            if (detail == null) {
                float percent = record.getProgressPercent();
                float step = 100.0F / record.getLevelCount();
                AppConstants.currentLevel = record.getStagesCompleted();
                record.setProgressPercent(percent + step);
                record.setStagesCompleted(record.getStagesCompleted() + 1);
                record.setLastIndexUse(index);
                record.setLastUpdate(date);
                AppContainer.get(context).getProgressDao().updateProgress(record);
                DrawingProgress newDetail = new DrawingProgress();
                newDetail.setProgressId(progressId);
                newDetail.setIndex(index);
                newDetail.setDateTime(date);
                newDetail.setStatus(1);
                holder.insertProgressDetail(newDetail);
            }

            // Each mistake costs 20 points: 0 mistakes score 100, 2 score 60, and 4 or more fall
            // to the floor of 20.
            float score = 100.0F - mistakes / 5.0F * 100.0F;
            float clampedScore = score < 20.0F ? 20.0F : score;

            SubscriptionRow entry = new SubscriptionRow();
            entry.setProgressId(progressId);
            entry.setDateTime(date);
            entry.setIndex(index);
            entry.setScore(clampedScore);
            entry.initialize();
            RankingDao rankingDao = AppContainer.get(context).rankingDao();
            DatabaseBase database = (DatabaseBase)rankingDao.database;
            database.assertNotMainThread();
            // The insert runs in its own transaction, which the finally block always ends; it is
            // marked successful only if the insert does not throw.
            database.beginTransaction();

            try {
                ((DaoProvider)rankingDao.insertAdapter).insert(entry);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }

            return 0;
        }
    }

    /**
     * Returns the ids of work that depends on the given prerequisite, or an empty list if there is
     * none. A null id is bound as SQL NULL, which the = comparison never matches, so it also
     * yields an empty list. The cursor and statement are released even when reading fails.
     */
    public ArrayList getDependentWorkIds(String prerequisiteId) {
        RoomDatabase database = (WorkDatabase_Impl)this.primary;
        SqlQuery statement = SqlQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
        if (prerequisiteId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, prerequisiteId);
        }

        database.assertNotMainThread();
        Cursor cursor = database.query(statement);

        ArrayList ids;
        try {
            ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            statement.release();
        }

        return ids;
    }

    /**
     * Returns only the first matching row, or null when no row matches; column positions are
     * resolved by name before reading.
     */
    public DrawingProgress getProgressDetail(int progressId, int index) {
        SqlQuery statement = SqlQuery.acquire(2, "select * from progress_details where progress_details.id_progress_progress_details=?  and progress_details.index_progress_details=?");
        statement.bindLong(1, progressId);
        statement.bindLong(2, index);
        DatabaseBase database = (DatabaseBase)this.primary;
        database.assertNotMainThread();
        Cursor cursor = database.query(statement);

        DrawingProgress detail;
        try {
            int idColumn = CursorHelper.columnIndex(cursor, "id_progress_details");
            int progressIdColumn = CursorHelper.columnIndex(cursor, "id_progress_progress_details");
            int indexColumn = CursorHelper.columnIndex(cursor, "index_progress_details");
            int statusColumn = CursorHelper.columnIndex(cursor, "status");
            int dateTimeColumn = CursorHelper.columnIndex(cursor, "date_time");
            if (cursor.moveToFirst()) {
                detail = new DrawingProgress();
                detail.setId(cursor.getInt(idColumn));
                detail.setProgressId(cursor.getInt(progressIdColumn));
                detail.setIndex(cursor.getInt(indexColumn));
                detail.setStatus(cursor.getInt(statusColumn));
                detail.setDateTime(cursor.getString(dateTimeColumn));
            } else {
                detail = null;
            }
        } finally {
            cursor.close();
            statement.release();
        }

        return detail;
    }

    /**
     * Maps every row for this progress id in cursor order; no matching rows give an empty list.
     */
    public ArrayList getProgressDetails(int progressId) {
        SqlQuery statement = SqlQuery.acquire(1, "select * from progress_details where progress_details.id_progress_progress_details=? ");
        statement.bindLong(1, progressId);
        DatabaseBase database = (DatabaseBase)this.primary;
        database.assertNotMainThread();
        Cursor cursor = database.query(statement);

        ArrayList details;
        try {
            int idColumn = CursorHelper.columnIndex(cursor, "id_progress_details");
            int progressIdColumn = CursorHelper.columnIndex(cursor, "id_progress_progress_details");
            int indexColumn = CursorHelper.columnIndex(cursor, "index_progress_details");
            int statusColumn = CursorHelper.columnIndex(cursor, "status");
            int dateTimeColumn = CursorHelper.columnIndex(cursor, "date_time");
            details = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                DrawingProgress detail = new DrawingProgress();
                detail.setId(cursor.getInt(idColumn));
                detail.setProgressId(cursor.getInt(progressIdColumn));
                detail.setIndex(cursor.getInt(indexColumn));
                detail.setStatus(cursor.getInt(statusColumn));
                detail.setDateTime(cursor.getString(dateTimeColumn));
                details.add(detail);
            }
        } finally {
            cursor.close();
            statement.release();
        }

        return details;
    }

    /**
     * Returns null both when the key is absent and when its stored value is NULL.
     */
    public Long getLongPreference(String key) {
        RoomDatabase database = (WorkDatabase_Impl)this.primary;
        SqlQuery statement = SqlQuery.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, key);
        database.assertNotMainThread();
        Cursor cursor = database.query(statement);

        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Inserts through the DaoProvider in secondary inside a transaction, so a call from
     * updateProgress nests inside that caller's transaction.
     */
    public void insertProgressDetail(DrawingProgress detail) {
        DatabaseBase database = (DatabaseBase)this.primary;
        database.assertNotMainThread();
        database.beginTransaction();

        try {
            DaoProvider provider = (DaoProvider)this.secondary;
            provider.insert(detail);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Follows the same pattern against the WorkManager database, using the provider chosen by the
     * constructor's kind.
     */
    public void insertRecord(WorkEntity entity) {
        RoomDatabase database = (WorkDatabase_Impl)this.primary;
        database.assertNotMainThread();
        database.beginTransaction();

        try {
            DaoProvider provider = (DaoProvider)this.secondary;
            provider.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Moves a base64 payload from gcm.rawData64 into a decoded byte array under rawData before
     * routing. On Android 8.0 or later, when the app also targets API 26 or higher, intents
     * without the foreground flag must go through the bound service. All other intents run a
     * callable on the holder's executor and then IntentContinuation.
     */
    public ConfigTask dispatch(Intent intent) {
        String rawData = intent.getStringExtra("gcm.rawData64");
        boolean foreground = false;
        if (rawData != null) {
            intent.putExtra("rawData", Base64.decode(rawData, 0));
            intent.removeExtra("gcm.rawData64");
        }

        Context context = (Context)this.primary;
        TaggedExecutor executor = (TaggedExecutor)this.secondary;
        boolean mustBind = android.os.Build.VERSION.SDK_INT >= 26 && context.getApplicationInfo().targetSdkVersion >= 26;
        // FLAG_RECEIVER_FOREGROUND
        if ((intent.getFlags() & 0x10000000) != 0) {
            foreground = true;
        }

        if (mustBind && !foreground) {
            // This line is reached only with foreground false, so bindService here always takes
            // its non-wakeful path.
            return bindService(context, intent, foreground);
        }

        return TaskUtils.call(new TaggedCallable(1, context, intent), executor).continueWithTask(executor, new IntentContinuation(context, intent, foreground));
    }

    /**
     * Runs recordProgress inside one transaction so the record update and the detail insert commit
     * or roll back together.
     */
    public void updateProgress(int progressId, int index, Context context) {
        DatabaseBase database = (DatabaseBase)this.primary;
        database.beginTransaction();

        try {
            recordProgress(this, progressId, index, context);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Does the same for fetchProgress, so the record update, the detail insert and the score
     * insert share one outer transaction.
     */
    public void updateProgressScore(int progressId, int index, Context context, int mistakes) {
        DatabaseBase database = (DatabaseBase)this.primary;
        database.beginTransaction();

        try {
            fetchProgress(this, progressId, index, context, mistakes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * States 2, 3 and 6 close the activity held in secondary, and 3 and 6 also play the click
     * sound on the view in primary. Other states are ignored. Kind 4 and the default differ only
     * in which activity class secondary holds.
     */
    @Override
    public void Ad_Listener_Plus_Callback_Plus(int state) {
        switch(this.kind) {
            case 4:
                if (state == 6 || state == 2 || state == 3) {
                    if (state == 6 || state == 3) {
                        SoundPlayer.play((View)this.primary, R.raw.click_effect);
                    }

                    ((Choose_The_Color)this.secondary).finish();
                }

                return;
            default:
                if (state == 6 || state == 2 || state == 3) {
                    if (state == 6 || state == 3) {
                        SoundPlayer.play((View)this.primary, R.raw.click_effect);
                    }

                    ((Complete_Blanks_All)this.secondary).finish();
                }

        }
    }

    /**
     * Wraps the delegate factory's helper for this configuration in a NamedOpenHelper named by
     * primary.
     */
    @Override
    public OpenHelper createSession(FrameworkOpenHelper configuration) {
        return new NamedOpenHelper((Context)configuration.context, (String)this.primary, configuration.callback, ((OpenHelperFactory)this.secondary).createSession(configuration));
    }

    /**
     * Builds the File for a "volley" folder under the context's cache directory once and caches it
     * in primary; constructing a File does not create the folder on disk.
     */
    @Override
    public File getVolleyCacheDir() {
        if ((File)this.primary == null) {
            Context context = (Context)this.secondary;
            this.primary = new File(context.getCacheDir(), "volley");
        }

        return (File)this.primary;
    }

    /**
     * Wraps the delegate factory's adapter in a ContextualAdapter carrying the config's context,
     * name and index, plus a callback bound to the config.
     */
    @Override
    public AdapterInstance newMediationAdapter() {
        AdapterConfig config = (AdapterConfig)this.primary;
        AdapterInstance instance = ((AdapterFactory)this.secondary).newMediationAdapter();
        TaggedCallback callback = new TaggedCallback(7, config);
        String name = config.name;
        int index = config.index;
        Context context = config.context;
        return new ContextualAdapter(context, instance, name, index, config, callback);
    }

    /**
     * Logs the failure, then notifies the listener in primary three ways in turn: with a parcel,
     * with the code and message, and with the code alone. A RemoteException from any call skips
     * the remaining ones and is logged. Kind 22 takes the class name from the adapter in
     * secondary; other kinds take it from the adapter inside an AdapterWrapper.
     */
    @Override
    public void onAdLoadFailed(AdErrorInfo error) {
        switch(this.kind) {
            case 22:
                try {
                    String canonicalName = ((MediationAdapter)this.secondary).getClass().getCanonicalName();
                    int code = error.code;
                    String message = error.message;
                    String domain = error.domain;
                    // The constants 41, 17 and 16 are the lengths of the fixed text pieces, so the
                    // builder never has to grow.
                    int capacity = String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
                            + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
                    AppLogger.debug(new StringBuilder(capacity).append(canonicalName).append("failed to load mediation ad: ErrorCode = ")
                            .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                            .toString());
                    MediationListenerBinder listener = (MediationListenerBinder)this.primary;
                    listener.onFailedToLoadWithError(error.toParcel());
                    listener.onFailedToLoadWithMessage(code, message);
                    listener.onFailedToLoad(code);
                } catch (RemoteException e) {
                    AppLogger.error("", e);
                }

                return;
            default:
                try {
                    String canonicalName = ((AdapterWrapper)this.secondary).adapter.getClass().getCanonicalName();
                    int code = error.code;
                    String message = error.message;
                    String domain = error.domain;
                    int capacity = String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17
                            + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
                    AppLogger.debug(new StringBuilder(capacity).append(canonicalName).append("failed to load mediation ad: ErrorCode = ")
                            .append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                            .toString());
                    MediationListenerBinder listener = (MediationListenerBinder)this.primary;
                    listener.onFailedToLoadWithError(error.toParcel());
                    listener.onFailedToLoadWithMessage(code, message);
                    listener.onFailedToLoad(code);
                } catch (RemoteException e) {
                    AppLogger.error("", e);
                }

        }
    }

    /**
     * Ignores all callback arguments and posts a validatorHtmlLoaded message carrying the id taken
     * from the params map in secondary.
     */
    @Override
    public void onEvent(String source, int status, String detail, boolean success) {
        ValidatorClient client = (ValidatorClient)this.primary;
        Map params = (Map)this.secondary;
        HashMap payload = new HashMap();
        payload.put("messageType", "validatorHtmlLoaded");
        payload.put("id", (String)params.get("id"));
        client.channel.send(payload);
    }

    /**
     * Kind 27 turns the throwable into an error status and uses the throwable's own message unless
     * that is null or empty, then sends the status one-way with transaction code 2. Other kinds
     * fail the pending request under the dispatcher's lock. They then dispatch every remaining
     * queued request if the request asks to drain on failure, or just the next one otherwise.
     */
    @Override
    public void onError(Throwable throwable) {
        switch(this.kind) {
            case 27:
                try {
                    BinderProxyBase proxy = (ServiceCallbackProxy)this.secondary;
                    ErrorStatus status = WakefulHelper.statusFromThrowable(throwable);
                    String message = android.text.TextUtils.isEmpty(throwable.getMessage()) ? status.message : throwable.getMessage();
                    ErrorParcel errorParcel = new ErrorParcel(status.code, message);
                    Parcel parcel = proxy.obtainData();
                    ParcelWriter.writeParcelable(parcel, errorParcel);
                    proxy.transactOneway(parcel, 2);
                } catch (RemoteException e) {
                    AppLogger.warn("Service can't call client", e);
                }

                return;
            default:
                RequestDispatcher dispatcher = (RequestDispatcher)this.secondary;
                synchronized(dispatcher) {
                    RequestQueue queue = (RequestQueue)dispatcher.queue;
                    PendingRequest request = (PendingRequest)this.primary;
                    queue.fail(request);
                    PendingRequest next = ((RequestQueue)dispatcher.queue).next();
                    if (request.drainOnFailure) {
                        for (; next != null; next = ((RequestQueue)dispatcher.queue).next()) {
                            dispatcher.dispatch(next);
                        }
                    } else if (next != null) {
                        dispatcher.dispatch(next);
                    }
                }

        }
    }

    /**
     * Ignores the state and, while the activity is not finishing and is top-resumed, steps
     * autoplay to the next letter. With 5 letters, position 3 moves to 4 and scrolls there if the
     * adapter has items. At position 4, autoplay stops, the play icon resets and the screen
     * unlocks.
     */
    @Override
    public void onStatus(int state) {
        Learning_Alphabet_Letter activity = (Learning_Alphabet_Letter)((ActivityHolder)this.secondary).activity;
        if (!activity.isFinishing()) {
            int defaultIndex = Learning_Alphabet_Letter.DEFAULT_INDEX;
            if (activity.isTopResumed) {
                int position = activity.currentPosition;
                if (position < activity.letterCount - 1) {
                    activity.clearActiveLetter(position);
                    activity.setActiveLetter(++activity.currentPosition);
                    activity.UpdateButtons();
                    if (((List)activity.adapter.items).size() > 0) {
                        ((RecyclerView)this.primary).smoothScrollToPosition(activity.currentPosition);
                        return;
                    }
                } else {
                    activity.autoPlayState = 0;
                    activity.updatePlayIcon();
                    activity.setLocked(false);
                }
            }
        }
    }

    /**
     * Kind 27 sends the string result and the call info one-way with transaction code 1. Other
     * kinds complete the pending request with the result and dispatch the next queued one, all
     * under the dispatcher's lock.
     */
    @Override
    public void onResult(Object value) {
        switch(this.kind) {
            case 27:
                String text = (String)value;
                try {
                    BinderProxyBase proxy = (ServiceCallbackProxy)this.secondary;
                    CallbackInfo info = (CallbackInfo)this.primary;
                    Parcel parcel = proxy.obtainData();
                    parcel.writeString(text);
                    ParcelWriter.writeParcelable(parcel, info);
                    proxy.transactOneway(parcel, 1);
                } catch (RemoteException e) {
                    AppLogger.warn("Service can't call client", e);
                }

                return;
            default:
                RequestDispatcher dispatcher = (RequestDispatcher)this.secondary;
                RequestResult result = (RequestResult)value;
                synchronized(dispatcher) {
                    ((RequestQueue)dispatcher.queue).complete(result, (PendingRequest)this.primary);
                    PendingRequest next = ((RequestQueue)dispatcher.queue).next();
                    if (next != null) {
                        dispatcher.dispatch(next);
                    }
                }

        }
    }

    /**
     * Always returns true, and metadata with flag bit 4 set gets no span. The first span creates
     * the wrapper in primary, reusing the text when it is already Spannable and copying it
     * otherwise. The value 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text is
     * inserted at its edges.
     */
    @Override
    public boolean applySpan(CharSequence text, int start, int end, KeyMapper metadata) {
        if ((metadata.flags & 4) > 0) {
            return true;
        }

        if ((SpannableWrapper)this.primary == null) {
            this.primary = new SpannableWrapper(text instanceof Spannable ? (Spannable)text : new SpannableString(text));
        }

        GlyphSpan span = new GlyphSpan(metadata);
        ((SpannableWrapper)this.primary).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * Null until applySpan has created the wrapper.
     */
    @Override
    public Object getSpannedText() {
        return (SpannableWrapper)this.primary;
    }

    /**
     * Kind 12 prints the owner's simple class name followed by the entries, so an owner class
     * named Box with two entries prints Box{size=5, name=x}. Other kinds use the default Object
     * form.
     */
    @Override
    public String toString() {
        switch(this.kind) {
            case 12:
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.secondary.getClass().getSimpleName());
                builder.append('{');
                ArrayList entries = (ArrayList)this.primary;
                int size = entries.size();

                for (int i = 0; i < size; i++) {
                    builder.append((String)entries.get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }

                return builder.append('}').toString();
            default:
                return super.toString();
        }
    }
}
