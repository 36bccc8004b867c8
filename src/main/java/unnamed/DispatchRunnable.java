/*
 * Packs an action code (kind), an integer (position) and a target object into one Runnable, so
 * that many kinds of posted work share a single class. run() casts target to the type its kind
 * expects and acts on position. The list constructor fixes kind 7 and the pager constructor fixes
 * 18, while the other two take kind as an argument. Kinds 0, 1, 3 and 5 open a learning or drawing
 * fragment for a list position, and kind 12 retries a record load with a growing delay. The
 * remaining kinds pass position on to scrolls, listeners, notifications or a handler queue.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Alphabet.Drawing_Alphabet.Drawing_Alphabet;
import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity;
import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import com.prisavan.learnarabic.Game.Drawing_Coloring.Drawing_Coloring;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Runs one of several posted actions, selected by {@link #kind}, on {@link #target}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run(); target must have that branch's runtime type, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: list position, notification id, attempt number, visibility,
     * focus change, entry index, or, for kind 7, a success flag where 1 means success.
     */
    public final int position;
    public final Object target;

    public DispatchRunnable(int i, KeyEvent.Callback s, int kind) {
        this.kind = kind;
        position = i;
        target = s;
    }

    /**
     * The callbacks are copied into a new ArrayList, so later changes to the caller's list don't
     * change who is notified; a null list is rejected with the given message.
     */
    public DispatchRunnable(List list, int i, Throwable th) {
        kind = 7;
        BitmapLoader.requireNonNull(list, "initCallbacks cannot be null");
        target = new ArrayList(list);
        position = i;
    }

    public DispatchRunnable(ViewPagerHost viewpagerhost, int i, boolean flag) {
        kind = 18;
        target = viewpagerhost;
        position = i;
    }

    /**
     * Note the argument order: position comes first and kind second, the reverse of the
     * KeyEvent.Callback constructor.
     */
    public DispatchRunnable(int i, int i1, Object service) {
        kind = i1;
        target = service;
        position = i;
    }


    @Override
    public final void run() {
        switch(kind) {
            case 7:
                List list = (List)target;
                int size = list.size();
                // Exactly 1 notifies each callback of success in list order; any other value, 0
                // included, notifies each of failure.
                if(position != 1) {
                    for(int j = 0; j < size; j++)
                        ((InitCallback)list.get(j)).onFailure();
                } else {
                    for(int i = 0; i < size; i++)
                        ((InitCallback)list.get(i)).onSuccess();
                }
                return;

            case 9:
                ((android.app.NotificationManager) ((SystemForegroundService) target).getSystemService(Context.NOTIFICATION_SERVICE)).cancel(position);

                break;

            case 6:
                ImageLoader imageLoader = (ImageLoader) ((WebViewHost) target).loader;
                // Nothing is loaded while the host has no loader.
                if(imageLoader != null)
                    imageLoader.load(position);
                break;

            case 5:
                int fruitsPosition = position;
                // Positions below 0, such as -1, do nothing.
                if(fruitsPosition > -1) {
                    All_Fruits_Activity all_fruits_activity = (All_Fruits_Activity) target;
                    if(fruitsPosition > -1) {
                        all_fruits_activity.finishButton.setVisibility(View.INVISIBLE);
                        all_fruits_activity.interstitialAd.Load_Ads_InterstitialAd(all_fruits_activity);
                        // Zero width and height with all four sides tied to the parent layout's
                        // id, so the fragment fills that layout.
                        ConstraintParams params = new ConstraintParams(0, 0);
                        params.topToTop = all_fruits_activity.parentLayout.getId();
                        params.bottomToBottom = all_fruits_activity.parentLayout.getId();
                        params.startToStart = all_fruits_activity.parentLayout.getId();
                        params.endToEnd = all_fruits_activity.parentLayout.getId();
                        BaseFragment fragment = new FruitsLearnFragment();
                        Bundle bundle = new Bundle();
                        // The position is stored on the activity and also passed to the fragment
                        // as id_position.
                        all_fruits_activity.positionId = fruitsPosition;
                        bundle.putInt("id_position", fruitsPosition);
                        fragment.setArguments(bundle);
                        // The five star icons are reset to the start_tint_trans colour before the
                        // new screen is shown.
                        all_fruits_activity.star1.setColorFilter(all_fruits_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_fruits_activity.star2.setColorFilter(all_fruits_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_fruits_activity.star3.setColorFilter(all_fruits_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_fruits_activity.star4.setColorFilter(all_fruits_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_fruits_activity.star5.setColorFilter(all_fruits_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_fruits_activity.showBackgroundFragment(R.drawable.background_fruits_learn, params, fragment);
                    } else {
                        if(all_fruits_activity.getSupportFragmentManager().findFragmentByTag(FruitsMainFragment.class.getName())
                                != null) {
                            FruitsMainFragment fruits = (FruitsMainFragment)all_fruits_activity.getSupportFragmentManager().findFragmentByTag(FruitsMainFragment.class.getName());
                            fruits.gridRecyclerView.setVisibility(View.VISIBLE);
                            fruits.gridRecyclerView.setEnabled(true);
                        }

                    }
                }
                break;

            case 4:
                LayoutClickListener coloringListener = (LayoutClickListener) target;
                int coloringPosition = position;
                if(coloringPosition > -1)
                    ((Drawing_Coloring) coloringListener.parentGroup.getContext()).openGame(coloringPosition, (DrawingProgress) ((ArrayList) ((DrawingAdapter) coloringListener.owner).items).get(coloringPosition));

                break;

            case 3:
                LayoutClickListener alphabetListener = (LayoutClickListener) target;
                int drawingPosition = position;
                if(drawingPosition > -1) {
                    Drawing_Alphabet drawing_alphabet = (Drawing_Alphabet)alphabetListener.parentGroup.getContext();
                    DrawingProgress drawingProgress = (DrawingProgress) ((DrawingAdapter) alphabetListener.owner).items.get(drawingPosition);
                    drawing_alphabet.interstitialAd.Load_Ads_InterstitialAd(drawing_alphabet);
                    // Progress is saved before the fragment opens, using the item's page rather
                    // than the adapter position.
                    AppContainer.get(drawing_alphabet).getLanguageDao().updateProgress(drawing_alphabet.progress, drawingProgress.getPage(), drawing_alphabet);
                    ConstraintParams params = new ConstraintParams(0, 0);
                    params.topToTop = drawing_alphabet.contentParent.getId();
                    params.bottomToBottom = drawing_alphabet.contentParent.getId();
                    params.startToStart = drawing_alphabet.contentParent.getId();
                    params.endToEnd = drawing_alphabet.contentParent.getId();
                    BaseFragment fragment = new DrawingAlphabetFragment();
                    Bundle bundle = new Bundle();
                    // id_position carries the item's page, which is also stored on the activity;
                    // id_adapter keeps the adapter position, and the whole item travels serialized
                    // as progress_details.
                    bundle.putInt("id_position", drawing_alphabet.position = drawingProgress.getPage());
                    bundle.putInt("id_adapter", drawingPosition);
                    bundle.putSerializable("progress_details", drawingProgress);
                    fragment.setArguments(bundle);
                    drawing_alphabet.finishButton.setVisibility(View.INVISIBLE);
                    drawing_alphabet.showDrawingFragment(R.drawable.background_game_drawoomg_alphabet, params, fragment);
                }
                break;

            case 2:
                LayoutClickListener holderListener = (LayoutClickListener) target;
                int holderPosition = position;
                if(holderPosition > -1)
                    ((Drawing_Coloring) holderListener.parentGroup.getContext()).openGame(holderPosition, (DrawingProgress)((AdapterHolder) holderListener.owner).items.get(holderPosition));

                break;

            case 1:
                int animalsPosition = position;
                if(animalsPosition > -1) {
                    All_Animals_Activity all_animals_activity = (All_Animals_Activity) target;
                    if(animalsPosition > -1) {
                        all_animals_activity.finish.setVisibility(View.INVISIBLE);
                        all_animals_activity.interstitialAd.Load_Ads_InterstitialAd(all_animals_activity);
                        ConstraintParams params = new ConstraintParams(0, 0);
                        params.topToTop = all_animals_activity.content_parent.getId();
                        params.bottomToBottom = all_animals_activity.content_parent.getId();
                        params.startToStart = all_animals_activity.content_parent.getId();
                        params.endToEnd = all_animals_activity.content_parent.getId();
                        BaseFragment fragment = new AnimalsStarLevelFragment();
                        Bundle bundle = new Bundle();
                        all_animals_activity.position = animalsPosition;
                        bundle.putInt("id_position", animalsPosition);
                        // load_help passes the value of progressRecord.getShowHelp() on to the
                        // fragment.
                        bundle.putInt("load_help", all_animals_activity.progressRecord.getShowHelp());
                        fragment.setArguments(bundle);
                        // Four stars are reset in this branch, while the fruits branch resets
                        // five.
                        all_animals_activity.star1.setColorFilter(all_animals_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_animals_activity.star2.setColorFilter(all_animals_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_animals_activity.star3.setColorFilter(all_animals_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_animals_activity.star4.setColorFilter(all_animals_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_animals_activity.openBackgroundFragment(R.drawable.background_animals_new, params, fragment);
                    } else {
                        if(all_animals_activity.getSupportFragmentManager().findFragmentByTag(AnimalsListFragment.class.getName())
                                != null) {
                            AnimalsListFragment animalsList = (AnimalsListFragment)all_animals_activity.getSupportFragmentManager().findFragmentByTag(AnimalsListFragment.class.getName());
                            animalsList.gridRecyclerView.setVisibility(View.VISIBLE);
                            animalsList.gridRecyclerView.setEnabled(true);
                        }
                    }
                }
                break;

            case 0:
                int alphabetPosition = position;
                if(alphabetPosition > -1) {
                    All_Alphabet_Activity all_alphabet_activity = (All_Alphabet_Activity) target;
                    if(alphabetPosition > -1) {
                        BaseFragment fragment = new AlphabetStartFragment();
                        ConstraintParams params = new ConstraintParams(0, 0);
                        params.topToTop = all_alphabet_activity.contentLayout.getId();
                        params.bottomToBottom = all_alphabet_activity.contentLayout.getId();
                        params.startToStart = all_alphabet_activity.contentLayout.getId();
                        params.endToEnd = all_alphabet_activity.contentLayout.getId();
                        // Unlike the other branches, this fragment is sized to 60% of the parent's
                        // height and 45% of its width instead of filling it.
                        params.matchConstraintPercentHeight = 0.6F;
                        params.matchConstraintPercentWidth = 0.45F;
                        all_alphabet_activity.finishButton.setVisibility(View.INVISIBLE);
                        Bundle bundle = new Bundle();
                        all_alphabet_activity.position = alphabetPosition;
                        bundle.putInt("id_position", alphabetPosition);
                        fragment.setArguments(bundle);
                        // Stars 2 to 7 are reset; star1 keeps its current tint.
                        all_alphabet_activity.star2.setColorFilter(all_alphabet_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_alphabet_activity.star3.setColorFilter(all_alphabet_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_alphabet_activity.star4.setColorFilter(all_alphabet_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_alphabet_activity.star5.setColorFilter(all_alphabet_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_alphabet_activity.star6.setColorFilter(all_alphabet_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_alphabet_activity.star7.setColorFilter(all_alphabet_activity.getColor(R.color.start_tint_trans), PorterDuff.Mode.MULTIPLY);
                        all_alphabet_activity.showBackgroundFragment(R.drawable.background_colors_drow, params, fragment);
                    } else {
                        if(all_alphabet_activity.getSupportFragmentManager().findFragmentByTag(AlphabetListFragment.class.getName())
                                != null) {
                            AlphabetListFragment alphabetListFragment = (AlphabetListFragment)all_alphabet_activity.getSupportFragmentManager().findFragmentByTag(AlphabetListFragment.class.getName());
                            alphabetListFragment.recyclerView.setVisibility(View.VISIBLE);
                            alphabetListFragment.recyclerView.setEnabled(true);
                        }

                    }
                }
                break;

            case 10:
                int scrollPosition = position;
                ((RecyclerView) target).smoothScrollToPosition(scrollPosition);
                break;

            case 11:
                ((ConnectionManager) target).onEvent(position);
                break;

            case 8:
                ((ItemHost) target).recycler.smoothScrollToPosition(position);
                break;

            case 12:
                // position is the attempt number; attempt n first sleeps n seconds, so attempt 3
                // waits 3000 ms and attempt 0 starts at once.
                int attempt = position;
                BaseRecord record = null;
                if(attempt > 0)
                    try {
                        Thread.sleep(attempt * 1000);
                    } catch(InterruptedException interruptedexception) { }
                try {
                    RecordLoader loaderState = (RecordLoader) target;
                    Context context = loaderState.context;
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    // The app's versionCode is passed as a decimal string; any exception here
                    // leaves record null.
                    record = RecordFactory.create(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
                }
                catch(Throwable throwable) { }
                RecordLoader state = (RecordLoader) target;
                // The result is stored even when it is null or invalid, so state.info always holds
                // the latest attempt's outcome.
                state.info = record;
                int currentAttempt = position;
                // Only attempts 0 to 3 can schedule another one. Starting from 0, at most five
                // loads run, with waits of 0, 1, 2, 3 and 4 seconds, 10 seconds in all.
                if(currentAttempt < 4) {
                    boolean valid = false;
                    // The record counts as valid only if it exists and passes every check:
                    // isValid, a hash different from the compared constant, isComplete, an OK
                    // status, and a status code other than -2.
                    if(record != null && record.isValid() && !record.getHash().equals("0000000000000000000000000000000000000000000000000000000000000000") && record.isComplete() && record.getStatus().isOk() && record.getStatus().getCode() != -2L)
                        valid = true;
                    // Retry with the next attempt number while the record is missing or incomplete
                    if(!valid) {
                        int nextAttempt = currentAttempt + 1;
                        // No retry is submitted after state.running has become false.
                        if(state.running) {
                            Future future = state.executor.submit(new DispatchRunnable(nextAttempt, 12, state));
                            if(nextAttempt == 0)
                                state.pendingFuture = future;
                        }
                    }
                }
                break;

            case 13:
                EventHost eventHost = (EventHost) target;
                int eventValue = position;
                SignalConfig signalConfig = eventHost.config;
                // No event is sent while the host has no config.
                if(signalConfig != null) {
                    EventBuilder eventBuilder = signalConfig.createEvent();
                    eventBuilder.put("action", "");
                    // The position value is sent as its decimal string.
                    eventBuilder.put("", String.valueOf(eventValue));
                    eventBuilder.send();
                }
                break;

            case 14:
                ((FocusHolder) target).listener.onAudioFocusChange(position);
                break;

            case 15:
                PlayerHost playerHost = (PlayerHost) target;
                int hostVisibility = position;
                PlayerHost.VisibilityListener playerListener = playerHost.listener;
                // The visibility is dropped if no listener is attached; the same holds for kind
                // 16.
                if(playerListener != null)
                    playerListener.onWindowVisibilityChanged(hostVisibility);
                break;

            case 16:
                PlayerAdapter playerAdapter = (PlayerAdapter) target;
                int adapterVisibility = position;
                PlayerListener adapterListener = playerAdapter.listener;
                if(adapterListener != null)
                    adapterListener.onWindowVisibilityChanged(adapterVisibility);
                break;

            case 17:
                ((PageHolder) target).setPage(position + 1);

                break;

            case 18:
                ViewPagerHost pagerHost = (ViewPagerHost) target;
                int entryIndex = position;
                // entryIndex must be within pagerHost.entries, or ArrayIndexOutOfBoundsException
                // is thrown before anything is logged.
                int entryValue = ((EntryData) pagerHost.entries[entryIndex].data).value;
                // Logs a LogEvent(3) under a fresh id taken from the logger.
                pagerHost.logger.log(pagerHost.logger.nextId(), 1033, new LogEvent(3));
                break;

            default:
                // Every kind not handled above lands here, so a wrong kind surfaces as a
                // ClassCastException on target.
                WrapperRunner runner = (WrapperRunner) target;
                int requestedPosition = position;
                runner.getClass();
                String s = TextUtils2.text;
                ViewHolderWrapper holderWrapper = (ViewHolderWrapper)runner.wrapper;
                PositionRequest request = new PositionRequest(requestedPosition);
                HandlerQueue queue = holderWrapper.handler;
                boolean onMainLooper;
                // Compares the queue's main handler looper with the current thread's looper;
                // checkState throws IllegalStateException unless run() is on that thread.
                if(((LooperThread) queue.mainLooper).handler.getLooper() == Looper.myLooper())
                    onMainLooper = true;
                else
                    onMainLooper = false;
                androidx.core.util.Preconditions.checkState(onMainLooper);
                // The count goes up before posting, even when the worker thread is no longer alive
                // and the task is not posted.
                queue.count = 1 + queue.count;
                PostTask task = new PostTask(4, queue, request);
                LooperThread worker = (LooperThread) queue.worker;
                // The task is posted only while the worker's looper thread is alive; release still
                // runs either way.
                if(worker.handler.getLooper().getThread().isAlive())
                    worker.post(task);
                Integer cachedValue = (Integer) queue.cached;
                queue.release(requestedPosition);
                break;
        }
    }
}
