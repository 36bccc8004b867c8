/*
 * Routes callbacks from ads, menus, service binding, item animation, stream encoding, database
 * reads and activity timers through one class, where the int kind chosen at construction picks the
 * branch and decides what the untyped target field must hold. Each method casts target to the type
 * its branch expects, so a dispatcher works only with the methods that match how it was built; a
 * mismatch throws ClassCastException. The one-argument constructor gives every kind except 28 a
 * ConcurrentHashMap, which bindServiceTracked and unbindServiceSafely share as their record of
 * tracked connections. getInstance lazily builds one shared kind-1 dispatcher holding such a map.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.internal.client.hsdp.HsdpDeepLinkServiceWrapper;
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word;
import com.prisavan.learnarabic.Alphabet.Find_Alphabet;
import com.prisavan.learnarabic.Alphabet.Missing_Letter;
import com.prisavan.learnarabic.Alphabet.Sort_Same_Letters_of_Word;
import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity;
import com.prisavan.learnarabic.Animals.Chose_Word_By_Image;
import com.prisavan.learnarabic.Colors.Choose_The_Color;
import com.prisavan.learnarabic.Colors.Color_Balloon;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Colors.Colors;
import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import com.prisavan.learnarabic.Fruits.Fruits;
import com.prisavan.learnarabic.Fruits.Fruits_Chose_Word_By_Image;
import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;
import com.prisavan.learnarabic.Game.Kids_Memory_Games;
import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers;
import com.prisavan.learnarabic.Numbers.How_Many_Ducks;
import com.prisavan.learnarabic.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * One instance serves only the interfaces whose target type it was given; kind is fixed, target
 * can be replaced.
 */
public final class ComponentDispatcher implements ClickReceiver,

        Ad_Listener_Plus, SelectionListener, MenuActionListener, Encoder {

    /**
     * Volatile so the double-checked read in getInstance never sees a half-built dispatcher from
     * another thread.
     */
    public static volatile ComponentDispatcher instance;
    /**
     * Monitor used only by getInstance to serialise the first creation.
     */
    public static final Object lock = new Object();
    /**
     * Selects the branch in Ad_Listener_Plus_Callback_Plus and onStatus; the other methods ignore
     * it.
     */
    public final int kind;
    /**
     * Holds whatever each method casts to: a map, an activity, a fragment, a RecyclerView, a pool,
     * a database or a wrapper with its own target field.
     */
    public Object target;

    /**
     * Kind 28 leaves target null; every other kind gets an empty map, so such a dispatcher can
     * serve bindServiceTracked and unbindServiceSafely at once.
     */
    public ComponentDispatcher(final int kind) {

        this.kind = kind;

        switch (kind) {

            case 28:

                return;

            default:

                target = new ConcurrentHashMap<>();

                return;

        }

    }

    /**
     * Double-checked locking: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each building one.
     */
    public static ComponentDispatcher getInstance() {

        if (instance == null)
            synchronized (lock) {

                if (instance == null)
                    instance = new ComponentDispatcher(1);

            }

        // instance is already assigned at this point, so this never throws.
        java.util.Objects.requireNonNull(instance);

        return instance;

    }

    /**
     * Kinds 3 and 9 unwrap a MultiCallbackListener to reach their activity, kind 7 uses target
     * directly, and every other kind must carry a Kids_Memory_Games; states not listed in a branch
     * do nothing.
     */
    @Override

    public void Ad_Listener_Plus_Callback_Plus(int state) {

        switch (kind) {

            case 3: {

                // Only states 6 and 3 start a new round here.
                if (state != 6 && state != 3)

                    break;

                ((Alphabet_Order_Letter_Of_Word) ((MultiCallbackListener) target).target).startRound();

                break;

            }

            case 7: {

                Choose_The_Color activity = (Choose_The_Color) target;

                // Unlike kinds 3 and 9, state 2 also closes this activity.
                if (state != 6

                        && state != 2

                        && state != 3)

                    break;

                // The pending task is disabled before finishing so it no longer acts on the
                // closing activity.
                if (activity.pendingTask != null)

                    activity.pendingTask.setEnabled(false);

                activity.finish();

                break;

            }

            case 9: {

                if (state != 6 && state != 3)

                    break;

                ((Color_Balloon) ((MultiCallbackListener) target).target).startGame();

                break;

            }

            // Reached by every kind other than 3, 7 and 9, so those dispatchers must hold a
            // Kids_Memory_Games target.
            default:

                Kids_Memory_Games game = (Kids_Memory_Games) target;

                if (state == 6

                        || state == 2

                        || state == 3) {

                    // Shrinks the board to two pairs: rows three and four and the third and fourth
                    // image of the first two rows are hidden, leaving the four views used below.
                    game.gridSize = 2;

                    game.layout3.setVisibility(View.GONE);

                    game.layout4.setVisibility(View.GONE);

                    game.imageView1_4.setVisibility(View.GONE);

                    game.imageView2_4.setVisibility(View.GONE);

                    game.imageView1_3.setVisibility(View.GONE);

                    game.imageView2_3.setVisibility(View.GONE);


                    // Dimensions are in pixels as floats; the int cast truncates any fraction.
                    int marginH = (int) game.getResources().getDimension(R.dimen.same_photo_margin_h);

                    int marginW = (int) game.getResources().getDimension(R.dimen.same_photo_margin_w);

                    // Two picture indices are drawn; items must hold at least two entries because
                    // items.get(1) is read below.
                    java.util.ArrayList<Integer> items = game.pickRandomIndices(2);

                    // Reset before the loop because the loop stops as soon as
                    // LocaleUtils.loopLimitReached() returns true.
                    LocaleUtils.loopCounter = 0;

                    // Fills selection[0] and selection[1]; if the loop limit trips early, a slot
                    // keeps whatever it held from a previous round.
                    for (int k = 0; k < items.size() && !LocaleUtils.loopLimitReached(); k++) {

                        game.selection[k] = game.getPictureId(items.get(k));

                    }

                    Kids_Memory_Games host = game;

                    // Each index is doubled so the four cards form two matching pairs; with items
                    // [5, 9] the sound order is [5, 5, 9, 9] and the picture order repeats
                    // selection[0] and selection[1] the same way.
                    int[] finalSoundOrder = new int[]{items.get(0), items.get(0), items.get(1), items.get(1)};

                    int[] finalPictureOrder = new int[]{
                            host.selection[0], host.selection[0],
                            host.selection[1], host.selection[1]};

                    ImageView[] views = {
                            host.imageView1_1, host.imageView1_2, host.imageView2_1, host.imageView2_2};


                    // Margins go onto the views before dealCards places the cards.
                    Kids_Memory_Games.applyMargins(views, marginW, marginH);

                    // The count 4 matches the length of all three arrays passed with it.
                    host.dealCards(finalPictureOrder, views, 4, finalSoundOrder);

                    // Cleared only after the new board is dealt.
                    host.request = false;

                }

        }

    }

    /**
     * k() is compared with the given menu: when they differ, the panel is looked up by the menu
     * k() returns and the call is treated as a submenu. The scan returns the first non-null panel
     * whose menu matches; a null panels array counts as empty, and no match means nothing is
     * closed.
     */
    @Override

    public void onSelected(final MenuBuilder menuBuilder, final boolean closeAll) {

        final MenuPanelHolder menuPanelHolder = (MenuPanelHolder) target;

        final MenuBuilder rootMenu = menuBuilder.k();

        final boolean subMenu = rootMenu != menuBuilder;

        final MenuBuilder panelMenu = subMenu ? rootMenu : menuBuilder;

        MenuPanel[] panels = menuPanelHolder.panels;

        int length;

        if (panels != null) {

            length = panels.length;

        } else {

            length = 0;

        }

        int i = 0;

        MenuPanel panel;

        while (true) {

            if (i >= length) {

                panel = null;

                break;

            }

            panel = panels[i];

            if (panel != null && panel.menu == panelMenu) {

                break;

            }

            ++i;

        }

        if (panel != null) {

            // For a submenu the holder is notified with the menu from k() and the panel is closed
            // with true, whatever closeAll says; otherwise closeAll is passed through.
            if (subMenu) {

                menuPanelHolder.notifyPanelClosed(panel.featureId, panel, rootMenu);

                menuPanelHolder.closePanel(panel, true);

            } else {

                menuPanelHolder.closePanel(panel, closeAll);

            }

        }

    }

    @Override

    public void onMenuPrepared(final MenuBuilder menuBuilder) {
    }

    /**
     * Delegates to the holder's click listener; with no listener the item is reported as not
     * handled.
     */
    @Override

    public boolean onMenuItemSelected(final MenuBuilder menuBuilder, final MenuItem menuItem) {

        final MenuItemHolder menuItemHolder = (MenuItemHolder) target;

        MenuItemClickHandler listener = (MenuItemClickHandler) menuItemHolder.itemClickListener;

        if (listener != null) {

            return listener.onMenuItemClick(menuItem);

        }

        return false;

    }

    /**
     * The window callback hears about the menu only when it equals its own k(), the holder has an
     * action bar and is not destroyed; the method returns true in every case.
     */
    @Override

    public boolean isSelected(final MenuBuilder menuBuilder) {

        final MenuPanelHolder menuPanelHolder = (MenuPanelHolder) target;

        if (menuBuilder == menuBuilder.k() && menuPanelHolder.hasActionBar) {

            final Window.Callback callback = menuPanelHolder.window.getCallback();

            if (callback != null && !menuPanelHolder.destroyed) {

                callback.onMenuOpened(108, menuBuilder);

            }

        }

        return true;

    }

    /**
     * A LocalServiceConnection, or any connection with no entry in the map, is unbound as given; a
     * tracked one is unbound through the value stored for it, which bindServiceTracked sets to the
     * connection itself. The three caught exception types are swallowed, so unbinding twice is
     * silent.
     */
    public void unbindServiceSafely(final Context context, final ServiceConnection serviceConnection) {

        final ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) target;

        if (serviceConnection instanceof LocalServiceConnection || !concurrentHashMap.containsKey(serviceConnection)) {

            try {

                context.unbindService(serviceConnection);

            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ex) {

            }

            return;

        }

        try {

            try {

                context.unbindService((ServiceConnection) concurrentHashMap.get(serviceConnection));

            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ex2) {
            }

        } finally {

            // Runs in finally so the entry is dropped even when unbindService throws something not
            // caught above.
            concurrentHashMap.remove(serviceConnection);

        }

    }

    /**
     * Reads every row of the view ordered by section id. All sixteen columns are resolved by name
     * first, so a missing column throws before any row is read. Only activityId, sectionId,
     * photoPath, directory, progressId and progressPercent reach each ListItem; an empty result
     * gives an empty list.
     */
    public ArrayList<ListItem> queryActivityProgressBySection() {

        final SqlQuery query = SqlQuery.create(0, "select *  from  activity_progress_view order by activity_progress_view.id_section_activity  asc ");

        final ActivityDatabase db = ((ActivityDatabase) target);

        // Checked before the query is issued, so a refusal leaves no cursor open.
        db.ensureQueryAllowed();

        final Cursor cursor = db.query(query);

        try {

            final int columnIndexOrThrow = CursorHelper.columnIndexOrThrow(cursor, "id_activity");

            final int columnIndexOrThrow2 = CursorHelper.columnIndexOrThrow(cursor, "id_section_activity");

            final int columnIndexOrThrow3 = CursorHelper.columnIndexOrThrow(cursor, "index_show_activity");

            final int columnIndexOrThrow4 = CursorHelper.columnIndexOrThrow(cursor, "index_all");

            final int columnIndexOrThrow5 = CursorHelper.columnIndexOrThrow(cursor, "name_activity");

            final int columnIndexOrThrow6 = CursorHelper.columnIndexOrThrow(cursor, "photo_path_activity");

            final int columnIndexOrThrow7 = CursorHelper.columnIndexOrThrow(cursor, "dir_activity");

            final int columnIndexOrThrow8 = CursorHelper.columnIndexOrThrow(cursor, "activity_type");

            final int columnIndexOrThrow9 = CursorHelper.columnIndexOrThrow(cursor, "last_index_use");

            final int columnIndexOrThrow10 = CursorHelper.columnIndexOrThrow(cursor, "id_progress");

            final int columnIndexOrThrow11 = CursorHelper.columnIndexOrThrow(cursor, "code_language_learning_progress");

            final int columnIndexOrThrow12 = CursorHelper.columnIndexOrThrow(cursor, "id_profile_progress");

            final int columnIndexOrThrow13 = CursorHelper.columnIndexOrThrow(cursor, "count_level_progress");

            final int columnIndexOrThrow14 = CursorHelper.columnIndexOrThrow(cursor, "number_stages_completed_progress");

            final int columnIndexOrThrow15 = CursorHelper.columnIndexOrThrow(cursor, "progress_percent_progress");

            final int columnIndexOrThrow16 = CursorHelper.columnIndexOrThrow(cursor, "last_update_progress");

            // Sized from the row count so the list does not grow while filling.
            final ArrayList list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {

                final ListItem listItem = new ListItem();

                listItem.activityId = cursor.getInt(columnIndexOrThrow);

                listItem.sectionId = cursor.getInt(columnIndexOrThrow2);

                // Read and discarded; the ListItem has no slot filled for this column.
                cursor.getInt(columnIndexOrThrow3);

                cursor.getInt(columnIndexOrThrow4);

                cursor.getString(columnIndexOrThrow5);

                listItem.photoPath = cursor.getString(columnIndexOrThrow6);

                listItem.directory = cursor.getString(columnIndexOrThrow7);

                cursor.getInt(columnIndexOrThrow8);

                cursor.getInt(columnIndexOrThrow9);

                listItem.progressId = cursor.getInt(columnIndexOrThrow10);

                cursor.getString(columnIndexOrThrow11);

                cursor.getInt(columnIndexOrThrow12);

                cursor.getInt(columnIndexOrThrow13);

                cursor.getInt(columnIndexOrThrow14);

                listItem.progressPercent = cursor.getFloat(columnIndexOrThrow15);

                cursor.getString(columnIndexOrThrow16);

                list.add(listItem);

            }

            return list;

        } finally {

            // Cursor and query are released on every path, including a throw from
            // columnIndexOrThrow.
            cursor.close();

            query.release();

        }

    }

    /**
     * Same mapping as queryActivityProgressBySection but ordered by index_all; a column change has
     * to be made in both methods.
     */
    public ArrayList<ListItem> queryActivityProgressByIndex() {

        SqlQuery query = SqlQuery.create(0, "select *  from  activity_progress_view order by activity_progress_view.index_all  asc ");

        ActivityDatabase db = (ActivityDatabase) target;

        db.ensureQueryAllowed();

        final Cursor cursor = db.query(query);

        try {

            final int columnIndexOrThrow = CursorHelper.columnIndexOrThrow(cursor, "id_activity");

            final int columnIndexOrThrow2 = CursorHelper.columnIndexOrThrow(cursor, "id_section_activity");

            final int columnIndexOrThrow3 = CursorHelper.columnIndexOrThrow(cursor, "index_show_activity");

            final int columnIndexOrThrow4 = CursorHelper.columnIndexOrThrow(cursor, "index_all");

            final int columnIndexOrThrow5 = CursorHelper.columnIndexOrThrow(cursor, "name_activity");

            final int columnIndexOrThrow6 = CursorHelper.columnIndexOrThrow(cursor, "photo_path_activity");

            final int columnIndexOrThrow7 = CursorHelper.columnIndexOrThrow(cursor, "dir_activity");

            final int columnIndexOrThrow8 = CursorHelper.columnIndexOrThrow(cursor, "activity_type");

            final int columnIndexOrThrow9 = CursorHelper.columnIndexOrThrow(cursor, "last_index_use");

            final int columnIndexOrThrow10 = CursorHelper.columnIndexOrThrow(cursor, "id_progress");

            final int columnIndexOrThrow11 = CursorHelper.columnIndexOrThrow(cursor, "code_language_learning_progress");

            final int columnIndexOrThrow12 = CursorHelper.columnIndexOrThrow(cursor, "id_profile_progress");

            final int columnIndexOrThrow13 = CursorHelper.columnIndexOrThrow(cursor, "count_level_progress");

            final int columnIndexOrThrow14 = CursorHelper.columnIndexOrThrow(cursor, "number_stages_completed_progress");

            final int columnIndexOrThrow15 = CursorHelper.columnIndexOrThrow(cursor, "progress_percent_progress");

            final int columnIndexOrThrow16 = CursorHelper.columnIndexOrThrow(cursor, "last_update_progress");

            final ArrayList list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {

                final ListItem listItem = new ListItem();

                listItem.activityId = cursor.getInt(columnIndexOrThrow);

                listItem.sectionId = cursor.getInt(columnIndexOrThrow2);

                cursor.getInt(columnIndexOrThrow3);

                cursor.getInt(columnIndexOrThrow4);

                cursor.getString(columnIndexOrThrow5);

                listItem.photoPath = cursor.getString(columnIndexOrThrow6);

                listItem.directory = cursor.getString(columnIndexOrThrow7);

                cursor.getInt(columnIndexOrThrow8);

                cursor.getInt(columnIndexOrThrow9);

                listItem.progressId = cursor.getInt(columnIndexOrThrow10);

                cursor.getString(columnIndexOrThrow11);

                cursor.getInt(columnIndexOrThrow12);

                cursor.getInt(columnIndexOrThrow13);

                cursor.getInt(columnIndexOrThrow14);

                listItem.progressPercent = cursor.getFloat(columnIndexOrThrow15);

                cursor.getString(columnIndexOrThrow16);

                list.add(listItem);

            }

            return list;

        } finally {

            cursor.close();

            query.release();

        }

    }

    /**
     * Uses the caller's class name as the label in duplicate-binding warnings and passes no
     * executor, so the three-argument bindService is always the one used.
     */
    public boolean bindService(final Context context, final Intent intent, final ServiceConnection serviceConnection, final int flags) {

        return bindServiceTracked(context, context.getClass().getName(), intent, serviceConnection, flags, null);

    }

    /**
     * The holder stays unrecyclable while animating. With no pre-layout info, or an unchanged left
     * and top, any running animation is ended and the view is faded in from alpha 0; otherwise it
     * moves, for example from (0, 100) to (0, 200). When preInfo is non-null, postInfo must be
     * non-null too.
     */
    public void animateChange(RecyclerView.ViewHolder holder, ContentResult preInfo, ContentResult postInfo) {

        RecyclerView recyclerView = (RecyclerView) target;

        boolean animated;

        holder.setIsRecyclable(false);

        AdapterAnimator adapterAnimator = (AdapterAnimator) recyclerView.getItemAnimator();

        if (preInfo == null || (preInfo.left == postInfo.left && preInfo.top == postInfo.top)) {

            adapterAnimator.endAnimation(holder);

            holder.itemView.setAlpha(0.0f);

            adapterAnimator.animateAdd(holder);

            animated = true;

        } else {

            animated = adapterAnimator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);

        }

        // The pending animations run only when something was queued or a move was accepted.
        if (animated)

            adapterAnimator.runPendingAnimations();

    }

    // Copies the stream into the file through a pooled buffer; false when writing fails
    @Override

    public boolean encode(Object data, File file, Options options) {

        InputStream inputStream = (InputStream) data;

        ArrayPool arrayPool = (ArrayPool) target;

        // A 64 KiB buffer is borrowed from the pool and returned in finally on every path; it must
        // not be touched after put.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);

        OutputStream outputStream = null;

        try {

            outputStream = new FileOutputStream(file);

            int read;

            while ((read = inputStream.read(buffer)) != -1) {

                outputStream.write(buffer, 0, read);

            }

            // Closed inside the try so an error on close returns false; the second close in
            // finally then has no effect on the already closed FileOutputStream. The input stream
            // is left open for the caller.
            outputStream.close();

            return true;

        } catch (IOException ex) {

            // Logs only when debug logging is enabled for this tag; the failure is otherwise
            // reported just by the false result.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {

                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ex);

            }

            return false;

        } finally {

            if (outputStream != null) {

                try {

                    outputStream.close();

                } catch (IOException ignored) {
                }

            }

            arrayPool.put(buffer);

        }

    }

    /**
     * preInfo must be non-null; a null postInfo falls back to the view's current left and top. A
     * holder with no adapter position, or one that did not move, is animated as a removal;
     * otherwise the view is laid out at the new spot and animated from the old one, for example
     * from (0, 0) to (0, 150).
     */
    public void animateMove(RecyclerView.ViewHolder holder, ContentResult preInfo, ContentResult postInfo) {

        RecyclerView recyclerView = (RecyclerView) target;

        boolean animated;



        holder.setIsRecyclable(false);

        AdapterAnimator animator = (AdapterAnimator) recyclerView.getItemAnimator();

        int fromX = preInfo.left;

        int fromY = preInfo.top;

        View view = holder.itemView;

        int toX = postInfo == null ? view.getLeft() : postInfo.left;

        int toY = postInfo == null ? view.getTop() : postInfo.top;

        if (holder.getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION || (fromX == toX && fromY == toY)) {

            animator.endAnimation(holder);

            animator.animateRemove(holder);

            animated = true;

        } else {

            // Width and height are kept while the view is moved to its end position, so
            // animateMove animates from the old coordinates.
            view.layout(toX, toY, toX + view.getWidth(),

                    toY + view.getHeight());

            animated = animator.animateMove(holder, fromX, fromY, toX, toY);

        }

        if (animated)

            animator.runPendingAnimations();

    }

    /**
     * No map is created here, so the binding methods work only if the given target is itself a
     * ConcurrentHashMap.
     */
    public ComponentDispatcher(final int kind, final Object target) {

        this.kind = kind;

        this.target = target;

    }

    /**
     * The wrapper argument is not kept; only the holder becomes the target, under kind 29.
     */
    public ComponentDispatcher(final HsdpDeepLinkServiceWrapper hsdpDeepLinkServiceWrapper, final ContextHolder2 holder) {

        kind = 29;

        target = holder;

    }

    /**
     * For an intent with an explicit component, the package's ApplicationInfo is checked and a set
     * 0x200000 flag bit makes the call log and return false without binding; an unknown package
     * skips the check. Other connections are recorded in the map before binding so
     * unbindServiceSafely can find them.
     */
    public boolean bindServiceTracked(final Context context, final String callerName, final Intent intent, final ServiceConnection serviceConnection, final int flags, final Executor executor) {

        final ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) target;

        final ComponentName component = intent.getComponent();

        if (component != null) {

            final String packageName = component.getPackageName();

            boolean gms = "com.google.android.gms".equals(packageName);

            try {

                if ((PackageHelper.from(context).getApplicationInfo(0, packageName).flags & 0x200000) != 0x0) {

                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");

                    return false;

                }

            } catch (final PackageManager.NameNotFoundException ex) {
            }

        }

        boolean bindService;

        if (!(serviceConnection instanceof LocalServiceConnection)) {

            // Key and value are the same object; a warning is logged only when the existing entry
            // maps to a different object than the one passed.
            final ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);

            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {

                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));

            }

            try {

                // On API 29 and later with an executor, the executor overload delivers callbacks
                // there; otherwise the three-argument overload is used.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {

                    bindService = context.bindService(intent, flags, executor, serviceConnection);

                } else {

                    bindService = context.bindService(intent, serviceConnection, flags);

                }

            } catch (final Throwable t) {

                // The entry is removed only while it still maps to this connection, then the
                // throwable is rethrown, so a failed bind leaves no record.
                concurrentHashMap.remove(serviceConnection, serviceConnection);

                throw t;

            }

            if (!bindService) {

                // A refused bind is also untracked, keeping the map limited to live bindings.
                concurrentHashMap.remove(serviceConnection, serviceConnection);

                return false;

            }

        } else {

            // LocalServiceConnection instances bind without any map entry, matching the direct
            // unbind path in unbindServiceSafely.
            bindService = (Build.VERSION.SDK_INT >= 29 && executor != null ? context.bindService(intent, flags, executor, serviceConnection) : context.bindService(intent, serviceConnection, flags));

        }

        return bindService;

    }

    /**
     * Most branches return early when their activity is finishing, and many act only when reason
     * is 2.
     */
    @Override

    public void onStatus(int reason) {

        switch (kind) {

            case 2: {

                ((All_Alphabet_Activity) target).isFinishing();

                break;

            }

            case 6: {

                Bee_Houses_Numbers activity = ((Bee_Houses_Numbers) target);

                if (activity.isFinishing())

                    break;

                // The countdown is cancelled and nulled before setupHouseAnimation and
                // startCountdown, so only one timer runs; remainingTime is raised by one before
                // the restart.
                SoundManager.getInstance().play(activity, R.raw.bees_group, true,

                        SoundManager.toVolume(50));

                if (activity.countDownTimer != null) {

                    activity.countDownTimer.cancel();

                    activity.countDownTimer = null;

                }

                Bee_Houses_Numbers.setupHouseAnimation(activity);

                activity.remainingTime++;

                Bee_Houses_Numbers.startCountdown(activity);

                break;

            }

            case 8: {

                Chose_Word_By_Image activity = (Chose_Word_By_Image) target;

                if (activity.isFinishing())

                    break;

                if (reason != 2)

                    break;

                activity.startCountdown();

                break;

            }

            case 10: {

                Color_Train activity = ((Color_Train) target);

                if (activity.isFinishing())

                    break;

                // The train is moved only when help is not shown, that is when getShowHelp returns
                // 0.
                activity.startCountdown();

                activity.ActiveTaskIsTraining = true;

                if (activity.progressRecord.getShowHelp() == 0) {

                    Color_Train.startTrainMoveLinear(activity);

                }

                break;

            }

            case 11: {

                Colors activity = (Colors) target;

                if (activity.isFinishing())

                    break;

                if (reason != 2)

                    break;

                // Advances while colours remain; with colorCount 5, indices 0 to 3 step forward
                // and at index 4 auto-play stops and the navigation buttons return.
                if (activity.currentIndex < activity.colorCount - 1) {

                    activity.currentIndex++;

                    activity.showCurrentColor();

                } else {

                    activity.autoPlaying = false;

                    activity.updateAutoPlayIcon();

                    activity.nextButton.setVisibility(View.VISIBLE);

                    activity.backButton.setVisibility(View.VISIBLE);

                }

                break;

            }

            case 13: {

                // The target is an IdleCountdownTimer and the activity is its host; a stopped
                // activity is skipped as well.
                Find_Alphabet activity = (Find_Alphabet) ((IdleCountdownTimer) target).host;

                if (activity.isFinishing() || activity.stopped)

                    break;

                if (reason != 2)

                    break;

                // The old idle timer is cancelled before setUpBeeMover and startIdleTimer, and
                // errorCount rises by one each time this branch runs.
                if (activity.idleTimer != null) {

                    activity.idleTimer.cancel();

                    activity.idleTimer = null;

                }

                Find_Alphabet.setUpBeeMover(activity);

                ++activity.errorCount;

                activity.startIdleTimer();

                SoundManager.getInstance().play(activity, R.raw.animals_effect_bee_s, true,

                        SoundManager.toVolume(50));

                break;

            }

            case 14: {

                SortSameLettersFragment fragment = (SortSameLettersFragment) target;

                // Returns early when n() is null, before n() is used further.
                if (fragment.n() == null)

                    break;

                if (fragment.n().isFinishing())

                    break;

                if (reason != 2)

                    break;

                // The start point is the horizontal centre and bottom edge of text_image_1; the
                // idle timer starts only when progress exists and getShowHelp returns 0.
                fragment.start_x = fragment.text_image_1.getWidth() / 2f;

                fragment.start_y = fragment.text_image_1.getHeight();

                if (fragment.progress != null) {

                    if (fragment.progress.getShowHelp() == 0) {

                        fragment.startIdleTimer();

                    }

                }

                break;

            }

            case 15: {

                // Checks neither reason nor finishing; the result of n() is cast to
                // All_Animals_Activity and used only when non-null.
                All_Animals_Activity activity = (All_Animals_Activity) ((AnimalsChoseWordByImageFragment) target)

                        .n();

                if (activity != null) {

                    activity.openNextPage();

                }

                break;

            }

            case 16: {

                BaseFragment fragment = ((DelayedRetryTask) target).target;

                if (fragment.n() == null)

                    break;

                // Check if the activity is finishing

                if (fragment.n().isFinishing())

                    break;

                if (reason != 2)

                    break;

                // Beyond the usual checks the next page opens only when canContinue returns true.
                if (!fragment.canContinue())

                    break;

                All_Fruits_Activity activity = (All_Fruits_Activity) fragment.n();

                if (activity != null) {

                    activity.showNextPage();

                }

                break;

            }

            case 17: {

                Fruits activity = ((AnimationEndListener2) target).host;

                if (activity.isFinishing())

                    break;

                if (reason == 2) {

                    // Same stepping as the colour branch: the last word stops auto-play and shows
                    // the buttons.
                    if (activity.currentIndex < activity.wordCount - 1) {

                        activity.currentIndex++;

                        activity.showWord();

                    } else {

                        activity.autoPlaying = false;

                        activity.updatePlayIcon();

                        activity.nextButton.setVisibility(View.VISIBLE);

                        activity.backButton.setVisibility(View.VISIBLE);

                    }

                }

                break;

            }

            case 18: {

                Fruits_Chose_Word_By_Image activity = (Fruits_Chose_Word_By_Image) target;

                if (activity.isFinishing())

                    break;

                if (reason != 2)

                    break;

                activity.loadNextRound();

                break;

            }

            case 19: {

                How_Many_Ducks activity = ((HowManyDucksHolder) target).target;

                if (!activity.isFinishing()) {

                    int duckCount = activity.correctAnswer;

                    if (!activity.isFinishing()) {

                        Animation zoomInAnim = AnimationUtils.loadAnimation(activity, R.anim.zoom_in);

                        // The loop bound is inclusive, so correctAnswer 3 shows views 0 to 3, four
                        // ducks; allDuckViews must be longer than correctAnswer. All of them share
                        // one Animation object.
                        for (int i = 0; i <= duckCount; i++) {

                            activity.allDuckViews[i].setVisibility(View.VISIBLE);

                            activity.allDuckViews[i].startAnimation(zoomInAnim);

                        }

                    }

                    activity.startTimer();

                }

                break;

            }

            case 21: {

                Missing_Letter activity = (Missing_Letter) target;

                if (activity.isFinishing())

                    break;

                // Acts only while the activity reports top-resumed; at currentIndex 10 the
                // celebration replaces the next fish.
                if (activity.isTopResumed) {

                    if (activity.currentIndex == 10) {

                        // Touch is blocked and the bubbles cleared before the full-screen
                        // celebration view is added over the content.
                        activity.setTouchAllowed(false); // block touch

                        LocaleUtils.loopCounter = 0;

                        activity.letterRenderView.clearBubbles();

                        activity.letterRenderView.invalidate();

                        activity.lottieView = new LottieAnimationView(activity);

                        SoundManager.getInstance().play(activity, R.raw.win_kids);

                        ImageLoader.applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, activity.lottieView);

                        activity.lottieView.setScaleType(ImageView.ScaleType.FIT_XY);

                        // The celebration is picked with RandomUtils.nextInt(3) from the start of
                        // CELEBRATION_ANIMATIONS, which must hold enough entries for every value
                        // it can return.
                        activity.lottieView.setAnimation(AppConstants.CELEBRATION_ANIMATIONS[RandomUtils.nextInt(3)]);

                        activity.contentLayout.addView(activity.lottieView);

                        activity.lottieView.addAnimatorListener(new ActionListener(9, activity));

                        activity.lottieView.playAnimation();

                    } else {

                        Missing_Letter.revealNextFish(activity);

                    }

                }

                break;

            }

            case 22: {

                com.prisavan.learnarabic.Numbers.Number activity = (com.prisavan.learnarabic.Numbers.Number) target;

                if (activity.isFinishing())

                    break;

                if (!activity.isTopResumed)

                    break;

                if (reason != 2)

                    break;

                // Steps through the children of numberContent one per callback; with four
                // children, indices 0 to 2 advance and index 3 finishes the number and resets
                // childIndex to 0.
                if (activity.childIndex == activity.numberContent.getChildCount() - 1) {

                    activity.numberContent.getChildAt(activity.childIndex).clearAnimation();

                    // From number 3 on, the next step is posted 100 ms later through a
                    // TaskRunnable of kind 23 on a lazily created Handler; below 3 it runs at
                    // once.
                    if (activity.currentNumber >= 3) {

                        if (activity.handler == null)

                            activity.handler = new Handler();

                        activity.handler.postDelayed(new TaskRunnable(23, this), 100L);

                    } else {

                        activity.runAutoPlayStep();

                    }

                    activity.childIndex = 0; // reset for next number

                } else {

                    activity.numberContent.getChildAt(activity.childIndex).clearAnimation();

                    activity.childIndex++;

                    com.prisavan.learnarabic.Numbers.Number.playNumberAnimation(activity);

                }

                break;

            }

            case 25: {

                Shoot_the_fruit activity = (Shoot_the_fruit) target;

                if (activity.isFinishing())

                    break;

                // cancel any old idle timer

                activity.cancelIdleTimer();

                Shoot_the_fruit.startCelebration(activity);

                activity.idleTicks++;

                Shoot_the_fruit.startIdleTimer(activity);

                break;

            }

            default: {

                // Every kind not listed above lands here and must hold a LetterAnimationListener.
                Sort_Same_Letters_of_Word activity = ((LetterAnimationListener) target).word;

                if (activity.isFinishing())

                    break;

                if (reason == 2) {

                    Sort_Same_Letters_of_Word.showWinAnimation(activity);

                }

                break;

            }

        }

    }

}
