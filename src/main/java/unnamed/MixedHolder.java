/*
 * MixedHolder is a multipurpose object whose int type and three untyped slots (primary, secondary,
 * tertiary) mean different things depending on which constructor filled them. Its method groups
 * each read the slots as the types they expect: progress database access, styled-attribute
 * lookups, key builders, a UI node tree applier with a current-node stack, an object pool, and
 * draw-parameter accessors. There are also small adapters for content info, ads, network dispatch
 * and scheduled config tasks. Callers must only use the methods that match how the instance was
 * built, because every slot read is an unchecked cast that throws ClassCastException on a
 * mismatch.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.prisavan.learnarabic.Database.Data_Base;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class MixedHolder implements Resettable, InputContentInfoImpl, Listener, Cleanable, Recyclable, Observer, Owner, Listener2, Producer {
    /**
     * Set once by each constructor: 3 skips the executor in the single-int constructor, 13 selects
     * the event path in dispatch, and the other constructors store 0, 2, 8, 9 or 11.
     */
    public final int type;
    /**
     * Role depends on the constructor: a database, Activity, Context, root node, key parameters,
     * pool factory, content Uri or similar.
     */
    public Object primary;

    /**
     * Second slot, e.g. the insert adapter, TypedArray, node stack, key material or RSA modulus,
     * depending on the constructor.
     */
    public Object secondary;

    /**
     * Third slot, e.g. the update adapter, current node, draw scope, cached TypedValue, optional
     * key id or pool.
     */
    public Object tertiary;

    /**
     * Both specs share the same second argument and differ only in their first value.
     */
    public static final Spec DEFAULT_SPEC = new Spec(2, -9223372036854775807L);
    public static final Spec ALT_SPEC = new Spec(3, -9223372036854775807L);

    /**
     * For type 3 all slots stay null; for any other type primary receives an ExecutorWrapper
     * around a new single-thread executor.
     */
    public MixedHolder(int b) {
        this.type = b;
        switch (b) {
            case 3:
                return;
            default:
                {
                    String platformInfo = PlatformUtil.DEVICE_INFO;
                    // A single-thread executor runs submitted tasks one at a time in submission
                    // order, on one thread with a fixed name.
                    ExecutorService service = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "ExoPlayer:Loader:ProgressiveMediaPeriod"));
                    ExecutorWrapper wrapper = new ExecutorWrapper(service, 1);
                    this.primary = wrapper;
                    return;
                }
        }
    }

    /**
     * Runs as one activity visit. It looks up the current learner's progress row for the activity
     * code, creates it on the first visit or updates its counters afterwards, and always appends a
     * visit log row. mixedHolder must hold a DatabaseBase in primary for the activity lookup.
     * Every step asserts it is off the main thread.
     */
    public static ProgressRecord saveActivityProgress(MixedHolder mixedHolder, Context context, String code, int levelSize) {
        UserSettings activeLearner = UserSettings.getCurrent(context);
        ProgressRecord progressRecord2 = AppContainer.get(context).getProgressDao().findProgress(activeLearner.getProfileId(), activeLearner.getLanguageCode(), code);
        // One timestamp, in the device's default locale, is shared by the progress row and the
        // visit log so both carry the same time.
        String newDateStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        if (progressRecord2 == null) {
            // First visit: look up the activity and create its progress row.
            SqlQuery statement = SqlQuery.acquire(1, "select * from activity where activity.photo_path_activity=?");
            statement.bindString(1, code);
            final DatabaseBase database = (DatabaseBase) mixedHolder.primary;
            database.assertNotMainThread();

            final Cursor query = database.query(statement);
            ActivityEntity filter = null;
            try {
                final int column1 = CursorHelper.getColumnIndexOrThrow(query, "id_activity");
                final int column2 = CursorHelper.getColumnIndexOrThrow(query, "id_section_activity");
                final int column3 = CursorHelper.getColumnIndexOrThrow(query, "photo_path_activity");
                final int column4 = CursorHelper.getColumnIndexOrThrow(query, "name_activity");
                final int column5 = CursorHelper.getColumnIndexOrThrow(query, "dir_activity");
                final int column6 = CursorHelper.getColumnIndexOrThrow(query, "index_show_activity");
                final int column7 = CursorHelper.getColumnIndexOrThrow(query, "index_all");
                final int column8 = CursorHelper.getColumnIndexOrThrow(query, "visibility_status");
                final int column9 = CursorHelper.getColumnIndexOrThrow(query, "activity_type");

                // Only the first matching row is read; if none matches, filter stays null.
                if (query.moveToFirst()) {
                    filter = new ActivityEntity();

                    filter.setIdActivity(query.getInt(column1));
                    filter.setIdSectionActivity(query.getInt(column2));
                    filter.setPhotoPathActivity(query.getString(column3));
                    filter.setNameActivity(query.getString(column4));
                    filter.setDirActivity(query.getString(column5));
                    filter.setIndexShowActivity(query.getInt(column6));
                    filter.setIndexAll(query.getInt(column7));
                    filter.setVisibilityStatus(query.getInt(column8));
                    filter.setActivityType(query.getInt(column9));
                }
            }
            finally {
                query.close();
                statement.release();
            }

            // A first visit starts at one entry, zero stages and 0%, with the help flag stored as
            // 1.
            progressRecord2 = new ProgressRecord();
            progressRecord2.setLevelCount(levelSize);
            progressRecord2.setLanguageCode(activeLearner.getLanguageCode());
            progressRecord2.setProfileId(activeLearner.getProfileId());
            progressRecord2.setEntryCount(1);
            progressRecord2.setStagesCompleted(0);
            progressRecord2.setActivityId(filter.getIdActivity());
            progressRecord2.setProgressPercent(0.0f);
            progressRecord2.setLastUpdate(newDateStr);
            progressRecord2.setShowHelp(1);

            MixedHolder progressDao = AppContainer.get(context).getProgressDao();
            DatabaseBase progressDatabase = (DatabaseBase) progressDao.primary;
            progressDatabase.assertNotMainThread();
            // The insert commits only if setTransactionSuccessful is reached; an exception skips
            // it and endTransaction then rolls back.
            progressDatabase.beginTransaction();
            try {
                ((DaoProvider) progressDao.secondary).insert(progressRecord2);
                progressDatabase.setTransactionSuccessful();
            } finally {
                progressDatabase.endTransaction();
            }
            // Re-reading through the join returns the row with its database-assigned id. The help
            // flag is then set to 0 on this returned object only, so the stored row keeps 1.
            progressRecord2 = AppContainer.get(context).getProgressDao().findProgress(activeLearner.getProfileId(), activeLearner.getLanguageCode(), code);

            progressRecord2.setShowHelp(0);

        }
        else {

            // Percent is an even share per level times the completed stages: levelSize 8 and 2
            // stages give 12.5 * 2 = 25.0. Float division means levelSize 0 gives Infinity, or NaN
            // when no stages are done.
            float newProgressPercent = (100.0f / levelSize) * progressRecord2.getStagesCompleted();

            progressRecord2.setLevelCount(levelSize);
            progressRecord2.setEntryCount(progressRecord2.getEntryCount() + 1);
            // Keeps the last used index inside 0..levelSize-1 when the level count shrinks: a
            // stored 10 with levelSize 8 becomes 7.
            if (progressRecord2.getLastIndexUse() >= levelSize) progressRecord2.setLastIndexUse(levelSize - 1);
            progressRecord2.setProgressPercent(newProgressPercent);
            progressRecord2.setLastUpdate(newDateStr);

            AppContainer.get(context).getProgressDao().updateProgress(progressRecord2);
        }

        // Log this visit of the activity.
        ActivityProgress activityProgress = new ActivityProgress();
        activityProgress.setActivityId(progressRecord2.getActivityId());
        activityProgress.setDate(newDateStr);
        activityProgress.setLanguageCode(activeLearner.getLanguageCode());
        activityProgress.setProfileId(activeLearner.getProfileId());

        ActivityEntryDao activityLogDao = AppContainer.get(context).activityLogDao();
        DatabaseBase logDatabase = (DatabaseBase) activityLogDao.database;
        logDatabase.assertNotMainThread();
        logDatabase.beginTransaction();
        try {
            ((DaoProvider) activityLogDao.insertAdapter).insert(activityProgress);
            logDatabase.setTransactionSuccessful();
        } finally {
            logDatabase.endTransaction();
        }
        return progressRecord2;
    }

    /**
     * The attribute array comes from obtainStyledAttributes with no default style resource (0).
     * Primary holds the Context and secondary the TypedArray, and recycleAttributes must be called
     * once reading is done.
     */
    public static MixedHolder fromStyledAttributes(Context context, AttributeSet attributeSet, int[] attrs, int defStyleAttr) {
        return new MixedHolder(8, context, context.obtainStyledAttributes(attributeSet, attrs, defStyleAttr, 0));
    }

    /**
     * The draw accessors need a type-2 holder whose tertiary is a DrawScopeHolder.
     */
    public final long getPosition() {
        return ((DrawScopeHolder) tertiary).drawParams.position;
    }

    /**
     * Inserts one row (the insert helper in secondary picks the table from the entity's type), in
     * its own transaction. Returns the new row id.
     */
    public final long insert(Object entity) {
        DatabaseBase database = (DatabaseBase) this.primary;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // If the adapter throws, the success mark is skipped and the finally block ends the
            // transaction without committing.
            long id = ((DaoProvider) this.secondary).insert(entity);
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * i is the profile id, str the language code and str2 the activity photo path. The join lets
     * the caller match by activity code rather than activity id. Columns are read by position
     * (0..10), so the select list order must stay in step with the setters below. Returns null
     * when no row matches.
     */
    public final ProgressRecord findProgress(int i, String str, String str2) {
        final SqlQuery statement = SqlQuery.acquire(3, "select \nid_progress,\nid_profile_progress,\nid_activity_progress,\ncode_language_learning_progress,\nprogress_percent_progress,\ncount_level_progress,\nnumber_stages_completed_progress,\nlast_update_progress,\nentry_count_progress,\nis_show_help,\nlast_index_use\n\n\n\nfrom progress   \ninner join activity\n on activity.id_activity=progress.id_activity_progress \nwhere \nprogress.id_profile_progress=? \nand progress.code_language_learning_progress=?\n                  \nand activity.photo_path_activity=?\n ");
        statement.bindLong(1, i);
        statement.bindString(2, str);
        statement.bindString(3, str2);
        final DatabaseBase database = (DatabaseBase) this.primary;
        database.assertNotMainThread();
        final Cursor query = database.query(statement);
        try {
            if (query.moveToFirst()) {
                final ProgressRecord progressRecord = new ProgressRecord();
                progressRecord.setId(query.getInt(0));
                progressRecord.setProfileId(query.getInt(1));
                progressRecord.setActivityId(query.getInt(2));
                progressRecord.setLanguageCode(query.getString(3));
                progressRecord.setProgressPercent(query.getFloat(4));
                progressRecord.setLevelCount(query.getInt(5));
                progressRecord.setStagesCompleted(query.getInt(6));
                progressRecord.setLastUpdate(query.getString(7));
                progressRecord.setEntryCount(query.getInt(8));
                progressRecord.setShowHelp(query.getInt(9));
                progressRecord.setLastIndexUse(query.getInt(10));
                return progressRecord;
            }
            return null;
        }
        finally {
            query.close();
            statement.release();
        }
    }

    /**
     * Unlike findProgress, this uses select * and resolves each column by name, so column order in
     * the table does not matter. Returns null if the id is absent.
     */
    public final ProgressRecord findProgressById(int progressId) {
        final SqlQuery statement = SqlQuery.acquire(1, "select * from progress where progress.id_progress=? ");
        statement.bindLong(1, progressId);

        final DatabaseBase database = (DatabaseBase) this.primary;
        database.assertNotMainThread();

        final Cursor query = database.query(statement);
        try {
            int column = CursorHelper.getColumnIndexOrThrow(query, "id_progress");
            final int column2 = CursorHelper.getColumnIndexOrThrow(query, "id_profile_progress");
            int column3 = CursorHelper.getColumnIndexOrThrow(query, "id_activity_progress");
            int column4 = CursorHelper.getColumnIndexOrThrow(query, "progress_percent_progress");
            int column5 = CursorHelper.getColumnIndexOrThrow(query, "count_level_progress");
            int column6 = CursorHelper.getColumnIndexOrThrow(query, "number_stages_completed_progress");
            int column7 = CursorHelper.getColumnIndexOrThrow(query, "code_language_learning_progress");
            int column8 = CursorHelper.getColumnIndexOrThrow(query, "last_update_progress");
            int column9 = CursorHelper.getColumnIndexOrThrow(query, "entry_count_progress");
            int column10 = CursorHelper.getColumnIndexOrThrow(query, "is_show_help");
            int column11 = CursorHelper.getColumnIndexOrThrow(query, "last_index_use");

            if (query.moveToFirst()) {
                ProgressRecord progressRecord = new ProgressRecord();
                progressRecord.setId(query.getInt(column));
                progressRecord.setProfileId(query.getInt(column2));
                progressRecord.setActivityId(query.getInt(column3));
                progressRecord.setProgressPercent(query.getFloat(column4));
                progressRecord.setLevelCount(query.getInt(column5));
                progressRecord.setStagesCompleted(query.getInt(column6));
                progressRecord.setLanguageCode(query.getString(column7));
                progressRecord.setLastUpdate(query.getString(column8));
                progressRecord.setEntryCount(query.getInt(column9));
                progressRecord.setShowHelp(query.getInt(column10));
                progressRecord.setLastIndexUse(query.getInt(column11));
                return progressRecord;
            }
            return null;
        } finally {
            query.close();
            statement.release();
        }
    }

    /**
     * Saves a right answer (index) of progress progressId with the mistakes made before it
     * ({@link TaggedHolder#updateProgressScore}).
     */
    public final void recordAnswer(int progressId, int index, Context context, int mistakes) {
        // The language DAO performs the write; this holder only forwards the arguments.
        AppContainer.get(context).getLanguageDao().updateProgressScore(progressId, index, context, mistakes);
    }

    /**
     * Wraps saveActivityProgress in a transaction on this holder's database, so the activity
     * lookup, progress write and visit log happen inside one outer transaction. Any exception
     * skips the success mark.
     */
    public final ProgressRecord saveActivity(int levelSize, Context context, String activityCode) {
        DatabaseBase database = (DatabaseBase) primary;
        database.beginTransaction();
        try {
            ProgressRecord progressRecord = saveActivityProgress(this, context, activityCode, levelSize);
            database.setTransactionSuccessful();
            return progressRecord;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void showInterstitial(boolean z, Context context, InterstitialListener interstitialAd) throws AdShowException {
        Throwable error;
        try {
            AdapterWrapper wrapper = (AdapterWrapper) ((MediationAdapterHolder) this.primary).adapterWrapper;
            wrapper.setImmersiveMode(z);
            int version = ((VersionInfo) ((AdConfigHolder) this.tertiary).versionInfo).version;
            ByteStringConstant key = ConfigKeys.contextShowMinVersion;
            // Unboxing the flag throws NullPointerException if the config has no value for the
            // key; that happens outside the inner try, so it is not converted to AdShowException.
            int intValue = (Integer) ConfigHolder.instance.flags.get(key);
            MediationAdapter adLoader = wrapper.adapter;
            // Any failure of the adapter itself is wrapped like the other adapter errors.
            try {
                if (version < intValue) {
                    adLoader.showInterstitial();
                    return;
                }
                adLoader.showInterstitialWithContext(new ReactorFlux(context));
                return;
            } catch (Throwable adapterError) {
                throw new AdapterException(adapterError);
            }
        } catch (AdapterException a) {
            error = a;
        }
        int level = AppLogger.level;
        AppLogger.error("Cannot show interstitial.", error);
        throw new AdShowException(error.getCause());
    }

    /**
     * Returns the TypedArray to the framework; the attribute getters below must not be called
     * afterwards.
     */
    public void recycleAttributes() {
        ((TypedArray) this.secondary).recycle();
    }

    public final void setCallback(DrawCallback callback) {
        ((DrawScopeHolder) tertiary).drawParams.callback = callback;
    }

    public final void setPolicy(DrawPolicy policy) {
            ((DrawScopeHolder) tertiary).drawParams.policy = policy;
    }

    public final void setFormat(DrawFormat format) {
            ((DrawScopeHolder) tertiary).drawParams.format = format;
    }

    public void setPosition(long j) {
        ((DrawScopeHolder) tertiary).drawParams.position = j;
    }

    /**
     * Uses the update adapter built with code 9 in the Data_Base constructor, inside its own
     * transaction.
     */
    public final void updateProgress(ProgressRecord record) {
        final DatabaseBase b = (DatabaseBase) this.primary;
        b.assertNotMainThread();
        b.beginTransaction();

        try {
            ((SingletonProvider2) tertiary).update(record);
            b.setTransactionSuccessful();
        } finally {
            b.endTransaction();
        }
    }

    /**
     * Returns early while no panel is set (the Activity constructor leaves tertiary null).
     * Otherwise the hide work is posted to the UI thread, because views may only be changed there.
     */
    public final void hideLoadingPanel() {
        Log.i("HsdpLoadingPanel", "try to hideLoading");
        View loadingPanel = (View) this.tertiary;
        if (loadingPanel == null) {
            return;
        }

        Activity activity = (Activity) this.primary;
        final DispatchRunnable3 b = new DispatchRunnable3(
                19, this, loadingPanel);
        activity.runOnUiThread(b);
    }

    /**
     * Slots: primary parameters, secondary key material, tertiary the optional id requirement. The
     * material length must equal the parameter key size: a 32-byte setting with 16 bytes of
     * material fails with "Key size mismatch". The id must be present exactly when the parameters
     * require one. Each failed check calls KeyBuildErrors.raise and then returns null.
     */
    public SivKey buildAesGcmSivKey() {
        SivKeyParameters parameters = (SivKeyParameters) this.primary;
        if (parameters == null || (KeyMaterial) this.secondary == null) {
            KeyBuildErrors.raise("Cannot build without parameters and/or key material");
            return null;
        }
        if (parameters.keySizeBytes != ((ByteSequence) ((KeyMaterial) this.secondary).bytes).data.length) {
            KeyBuildErrors.raise("Key size mismatch");
            return null;
        }
        if (((SivKeyParameters) this.primary).hasIdRequirement() && (Integer) this.tertiary == null) {
            KeyBuildErrors.raise("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((SivKeyParameters) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
            KeyBuildErrors.raise("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }

        KeyVariant variant = ((SivKeyParameters) this.primary).variant;
        // Despite its name, this holds the output prefix derived from the variant, while the id
        // itself stays in tertiary.
        ByteSequence idRequirement;
        if (variant == KeyVariant.SIV_NO_PREFIX) {
            idRequirement = PrefixUtil.EMPTY_PREFIX;
        } else if (variant == KeyVariant.SIV_CRUNCHY) {
            idRequirement = PrefixUtil.legacyPrefix((Integer) this.tertiary);
        } else if (variant == KeyVariant.SIV_TINK) {
            idRequirement = PrefixUtil.tinkPrefix((Integer) this.tertiary);
        } else {
            Logger2.raise("Unknown AesGcmSivParameters.Variant: ".concat(String.valueOf(variant)));
            return null;
        }

        return new SivKey((SivKeyParameters) this.primary, (KeyMaterial) this.secondary, idRequirement, (Integer) this.tertiary);
    }

    /**
     * Slots: primary parameters, secondary the public modulus, tertiary the optional id
     * requirement. The modulus bit length must equal modulusSizeBits exactly: a 2048-bit setting
     * with a modulus whose bitLength is 2047 throws GeneralSecurityException. The id checks and
     * prefix choice then follow the same pattern as the SIV builder.
     */
    public RsaVerifyKey buildRsaSsaPkcs1Key() throws GeneralSecurityException {
        ByteSequence idRequirement;
        RsaSignParameters parameters = (RsaSignParameters) this.primary;
        if (parameters == null) {
            KeyBuildErrors.raise("Cannot build without parameters");
            return null;
        }
        if ((BigInteger) this.secondary == null) {
            KeyBuildErrors.raise("Cannot build without modulus");
            return null;
        }

        int modulusMoments = ((BigInteger) this.secondary).bitLength();
        int modulusSize = ((RsaSignParameters) this.primary).modulusSizeBits;

        if (modulusMoments != modulusSize) {
            // The two fixed text parts are 17 + 39 = 56 characters, so the capacity exactly fits
            // both numbers' digits plus the text.
            StringBuilder sb = new StringBuilder(String.valueOf(modulusMoments).length() + 56 + String.valueOf(modulusSize).length());
            sb.append("Got modulus size ");
            sb.append(modulusMoments);
            sb.append(", but parameters requires modulus size ");
            sb.append(modulusSize);
            throw new GeneralSecurityException(sb.toString());
        }
        if (((RsaSignParameters) this.primary).hasIdRequirement() && (Integer) this.tertiary == null) {
            KeyBuildErrors.raise("Cannot create key without ID requirement with parameters with ID requirement");
            return null;
        }
        if (!((RsaSignParameters) this.primary).hasIdRequirement() && (Integer) this.tertiary != null) {
            KeyBuildErrors.raise("Cannot create key with ID requirement with parameters without ID requirement");
            return null;
        }

        KeyVariant variant = ((RsaSignParameters) this.primary).variant;
        if (variant == KeyVariant.RSA_NO_PREFIX) {
            idRequirement = PrefixUtil.EMPTY_PREFIX;
        } else if (variant == KeyVariant.RSA_LEGACY) {
            idRequirement = PrefixUtil.legacyPrefix((Integer) this.tertiary);
        } else if (variant == KeyVariant.RSA_CRUNCHY) {
            idRequirement = PrefixUtil.legacyPrefix((Integer) this.tertiary);
        } else if (variant == KeyVariant.RSA_TINK) {
            idRequirement = PrefixUtil.tinkPrefix((Integer) this.tertiary);
        } else {
            Logger2.raise("Unknown RsaSsaPkcs1Parameters.Variant: ".concat(String.valueOf(variant)));
            return null;
        }

        return new RsaVerifyKey((RsaSignParameters) this.primary, (BigInteger) this.secondary, idRequirement, (Integer) this.tertiary);
    }


    /**
     * 48 is the night-mode mask (0x30) and 32 means night mode on (0x20). An undefined (0) or off
     * (16) setting returns false.
     */
    public final boolean isDarkMode() {
        Activity activity = (Activity) this.primary;

        return (activity.getResources().getConfiguration().uiMode & 48) == 32;
    }

    /**
     * Returns an instance to the pool in tertiary. PoolItems are flagged recycled, and unless the
     * ErrorCallback in secondary has type 9 the instance is also cleared as a List. Any other type
     * therefore requires a List instance. Returns the pool's own result.
     */
    @Override
    public boolean release(Object instance) {
        if (instance instanceof PoolItem) {
            ((PoolItem) instance).getVerifier().recycled = true;
        }
        switch (((ErrorCallback) this.secondary).type) {
            case 9:
                break;
            default:
                ((List) instance).clear();
                break;
        }
        return ((ObjectPool) this.tertiary).release(instance);
    }

    /**
     * Inserts the given node as a child of the current node, which is tertiary.
     */
    @Override
    public void setAt(int index, Object instance) {
        UiNode current = (UiNode) instance;
        ((UiNode) this.tertiary).insertChild(index, current);
    }

    /**
     * Saves the current node on the stack in secondary and makes object current; each push must be
     * matched by one pop.
     */
    @Override
    public void push(Object object) {
        Object last = this.tertiary;
        ((ArrayList) this.secondary).add(last);
        this.tertiary = object;
    }

    @Override
    public NetworkSettings getNetwork() {
        Object compiler = this.secondary;
        return ((NetworkSettings) compiler);
    }

    /**
     * Brings a reused, attached node back into use. An interop view is re-added if it left its
     * host, or its receiver is invoked otherwise. If the node was not deactivated, every attached
     * chain node is reset, then detached, then marked detached, with each pass finishing over the
     * whole chain before the next starts. The node then gets a fresh semantics id, is
     * re-registered with its owner, its chain is reattached, and layout, semantics, autofill and
     * rect tracking are refreshed.
     */
    @Override
    public void onReuse() {
        UiNode node = (UiNode) this.tertiary;
        NodeChain nodeChain = node.nodes;

        if (!node.isAttached())
            StateChecks.throwIllegalState("onReuse is only expected on attached node");

        HostView hostView = node.interopView;
        if (hostView != null) {
            View view = hostView.view;
            if (view.getParent() != hostView) {
                hostView.addView(view);
            } else {
                hostView.receiver.invoke();
            }
        }
        OwnerCallbacks callbacks = node.subcompositionState;

        if (callbacks != null)
            callbacks.reuse(false);

        node.calculatingSemantics = false;

        // A deactivated node skips the reset and detach passes; only its flag is cleared.
        if (node.deactivated) {
            node.deactivated = false;
        } else {
            ChainNode head = (SentinelNode) node.nodes.head;
            for (ChainNode root = head; root != null; root = root.child) {
                if (root.attached) {
                    root.resetState();
                }
            }

            for (ChainNode root = head; root != null; root = root.child) {
                if (root.attached)
                    root.runDetachLifecycle();
            }

            ChainNode root = head;
            while (root != null) {
                if (root.attached) {
                    root.markAsDetached();
                }
                root = root.child;
            }
        }
        // The old id is kept so the owner map and autofill tracking can drop it after the counter
        // issues a new one.
        int id = node.semanticsId;
        node.semanticsId = IdGenerator.counter.addAndGet(1);
        OwnerView attr = node.owner;
        if (attr != null) {
            attr.getLayoutNodes_2().remove(id);
            attr.getLayoutNodes_2().set(node.semanticsId, node);
        }

        // Marking runs from the tail back toward the head through parent links before the chain's
        // attach lifecycle runs.
        for (ChainNode tailNode = (ChainNode) (nodeChain.tail); tailNode != null; tailNode = tailNode.parent) {
            tailNode.markAsAttached();
        }
        nodeChain.runAttachLifecycle();

        // Only chains containing kind 8 invalidate semantics.
        if (nodeChain.has(8))
            node.invalidateSemantics();

        UiNode.invalidateLayout(node);
        OwnerView attr2 = node.owner;
        if (attr2 != null) {
            if (OwnerView.isAutofillSupported()) {
                AutofillSession session = attr2.autofillSession;
                if (session != null) {
                    OwnerView view2 = session.owner;
                    DelegatingCallback callback = session.state;
                    IdSet ids = session.trackedIds;

                    // The node got a new id: move the autofill state from the old id to the new one.
                    if (ids.remove(id)) {
                        callback.onIdChanged(view2, id, false);
                    }
                    SemanticsConfig mi = node.getSemanticsConfig();
                    // The new id is tracked and reported only if the node's semantics still carry
                    // the autofill property.
                    if (mi != null && mi.props.contains(SemanticsKeys.AUTOFILL)) {
                        ids.add(node.semanticsId);
                        callback.onIdChanged(view2, node.semanticsId, true);
                    }
                }
            }
            attr2.getRectManager().onNodeChanged(node, true);
        }
    }

    @Override
    public void moveChild(int from, int to, int count) {
        ((UiNode) tertiary).moveChildren(from, to, count);
    }

    /**
     * Removes count children of the current node, starting at index.
     */
    @Override
    public void insertAt(int index, int count) {
        ((UiNode) tertiary).removeChildren(index, count);
    }

    /**
     * For content info, primary holds the content Uri, secondary the ClipDescription and tertiary
     * the link Uri.
     */
    @Override
    public ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    @Override
    public Uri getContentUri() {
        return (Uri) this.primary;
    }

    /**
     * Does nothing; no permission is requested.
     */
    @Override
    public void requestPermission() {
    }

    @Override
    public Uri getLinkUri() {
        return (Uri) this.tertiary;
    }

    /**
     * Restores the node saved by the latest push. An empty stack makes remove(-1) throw
     * IndexOutOfBoundsException.
     */
    @Override
    public void pop() {
        ArrayList stack = (ArrayList) this.secondary;
        this.tertiary = stack.remove(stack.size() - 1);
    }

    /**
     * Reuses a pooled instance when available, otherwise asks the factory in primary. Creation is
     * logged only when VERBOSE (2) logging is enabled for the tag. The recycled flag is cleared so
     * that release can mark it again.
     */
    @Override
    public Object acquire() {
        Object instance = ((ObjectPool) this.tertiary).acquire();
        if (instance == null) {
            instance = ((PoolFactory) this.primary).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(instance.getClass()));
            }
        }
        if (instance instanceof PoolItem) {
            ((PoolItem) instance).getVerifier().recycled = false;
        }
        return instance;
    }

    /**
     * Only casts obj; no state changes.
     */
    @Override
    public void onDetach(int i, Object obj) {
        UiNode current = (UiNode) obj;
    }

    /**
     * Tells the root node's owner that applying changes has ended, if the root is attached to an
     * owner.
     */
    @Override
    public void onDetachAll() {
        OwnerView ct = ((UiNode) primary).owner;
        if (ct != null) {
            ct.onEndApplyChanges();
        }
    }

    /**
     * Reports a failed result (true) to the ConfigTask, adding the stored string and list. The
     * what and map arguments are not forwarded.
     */
    @Override
    public void onError(String what, int code, Throwable extras, byte[] body, Map map) {
        ((ConfigTask) this.tertiary).onResult(true, code, extras, body, (String) this.primary, (ArrayList) this.secondary);
    }

    /**
     * Each call queries all three providers again and builds a new type-5 ContextServices from
     * their results.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ChannelBuffer) primary).get();
        Closeable2 plus = (Closeable2) ((ChannelBuffer) secondary).get();
        Tracker provider = (Tracker) ((Analytics) tertiary).get();
        return new ContextServices(5, context, plus, provider);
    }

    /**
     * Type 13 sends the stored event; every other type treats value as a PingFetcher.
     */
    @Override
    public void dispatch(Object value) {
        switch (this.type) {
            case 13:
                ((EventSink) value).send((GameEvent) this.primary, (String) this.secondary, (String) this.tertiary);
                return;
            default:
                // The dispatcher is taken from the Network2 in primary, and the fetch starts with
                // 0.
                Network2 compiler = (Network2) this.primary;
                Dispatcher3 t = (Dispatcher3) compiler.dispatcher;
                ((PingFetcher) value).fetch(0, t, (RequestHeaders) this.secondary, (Checks) this.tertiary);
                return;
        }
    }

    @Override
    public Object getCurrent() {
        return this.tertiary;
    }

    /**
     * Always null; no snapshot is kept.
     */
    @Override
    public Object getSnapshot() {
        return null;
    }

    /**
     * Empties the stack, makes the root current again and removes all of the root's children,
     * leaving the tree as a freshly built type-9 holder would have it.
     */
    public void reset() {
        ((ArrayList) this.secondary).clear();
        this.tertiary = this.primary;
        ((UiNode) this.primary).removeAllChildren();
    }

    /**
     * Drops the key from the pending map while holding its lock, then cancels the scheduled task
     * with cancel(false), so a task already running is not interrupted.
     */
    @Override
    public void onSubscriptionEvent(SubscriptionEvent event) {
        final ConfigTaskHolder holder = (ConfigTaskHolder) this.primary;
        final String key = (String) this.secondary;
        final Future scheduledFuture = (ScheduledFuture) this.tertiary;
        synchronized (holder.pendingTasks) {
            holder.pendingTasks.remove(key);
        }
        scheduledFuture.cancel(false);
    }

    public final DrawCallback getCallback() {
        return ((DrawScopeHolder) this.tertiary).drawParams.callback;
    }

    /**
     * A resource reference is resolved through TintModeUtils first. When the attribute is missing,
     * has id 0 or that lookup returns null, the TypedArray's own value is used.
     */
    public final ColorStateList getColorStateList(int property) {
        TypedArray attr = (TypedArray) this.secondary;
        if (attr.hasValue(property)) {
            int attr2 = attr.getResourceId(property, 0);

            if (attr2 != 0) {
                ColorStateList sl = TintModeUtils.getColorStateList((Context) this.primary, attr2);

                if (sl != null) {
                    return sl;
                }
            }
        }
        return attr.getColorStateList(property);
    }

    /**
     * Unlike getColorStateList, a nonzero resource id returns the loader's result as-is, even
     * null, with no fallback.
     */
    public final Drawable getDrawable(int property) {
        TypedArray attr = (TypedArray) this.secondary;
        if (attr.hasValue(property)) {
            int attr2 = attr.getResourceId(property, 0);

            if (attr2 != 0) {
                Drawable sl = DrawableLoader.load((Context) this.primary, attr2);

                return sl;
            }
        }

        return attr.getDrawable(property);
    }

    /**
     * Resolves through the shared DrawableManager while locking it. Missing or non-reference
     * attributes give null rather than the TypedArray's drawable.
     */
    public final Drawable getCachedDrawable(int property) {
        TypedArray attr = (TypedArray) this.secondary;
        if (attr.hasValue(property)) {
            int attr2 = attr.getResourceId(property, 0);

            if (attr2 != 0) {
                Drawable sl;
                DrawableManager cache = DrawableManager.get();
                Context context = (Context) this.primary;
                synchronized (cache) {
                    sl = cache.resourceManager.getDrawable(context, attr2, true);
                }
                return sl;
            }
        }

        return null;
    }

    /**
     * The TypedValue in tertiary is created on first use and reused on later calls. Null is
     * returned when the attribute has no resource id or the context is restricted.
     */
    public final Typeface getFont(int property, int test, FontCallback callback) {
        TypedArray attr = (TypedArray) this.secondary;
        int attr2 = attr.getResourceId(property, 0);

        if (attr2 != 0) {

            if (tertiary == null) {
                tertiary = new TypedValue();
            }

            Context context = (Context) this.primary;

            TypedValue value = (TypedValue) this.tertiary;

            ThreadLocal cache = FontCache.typedValueCache;
            if (!context.isRestricted()) {
                return FontCache.loadFont(context, attr2, value, test, callback, true, false);
            }
        }

        return null;
    }

    /**
     * The arguments arrive in the order type, tertiary, primary, secondary rather than slot order.
     */
    public MixedHolder(int b, Object tertiary, Object primary, Object secondary) {
        this.type = b;
        this.tertiary = tertiary;
               this.primary = primary;
                      this.secondary = secondary;
    }

    /**
     * The boolean is ignored; all slots start null.
     */
    public MixedHolder(int b, boolean d0) {
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        this.type = b;
    }

    /**
     * Slots are filled in slot order; the boolean is ignored.
     */
    public MixedHolder(Object facing, Object face, Object tertiary, int b, boolean s) {
        this.primary = facing;
        this.secondary = face;
        this.tertiary = tertiary;
        this.type = b;
    }

    /**
     * Tertiary stays null; fromStyledAttributes passes the Context and TypedArray here.
     */
    public MixedHolder(int b, Object filter, Object adapter) {
        this.type = b;
        this.primary = filter;

        this.secondary = adapter;
    }

    /**
     * "window" is the window service name, so secondary holds the Activity's WindowManager.
     */
    public MixedHolder(Activity activity) {
        this.type = 11;
        this.tertiary = null;

        this.primary = activity;

        this.secondary = (WindowManager) activity.getSystemService("window");
    }

    /**
     * Progress DAO setup: primary is the database, secondary the insert adapter (code 8) used by
     * insert, and tertiary the update adapter (code 9) used by updateProgress.
     */
    public MixedHolder(Data_Base create) {
        this.type = 0;
        this.primary = create;
        this.secondary = new DaoProvider(create, 8);
        new SingletonProvider2(create, 8);
        this.tertiary = new SingletonProvider2(create, 9);
    }

    /**
     * Type-2 draw holder: tertiary carries the draw params, and primary a code-6 dispatcher that
     * keeps a reference to this holder.
     */
    public MixedHolder(DrawScopeHolder drawParams) {
        this.type = 2;
        this.tertiary = drawParams;

        this.primary = new CallbackDispatcher2(6, this);
    }

    /**
     * Type-9 tree applier: the root is also the starting current node, with an empty stack.
     */
    public MixedHolder(UiNode layoutNode) {
        this.type = 9;
        this.primary = layoutNode;
        this.secondary = new ArrayList();
        this.tertiary = layoutNode;
    }
}
