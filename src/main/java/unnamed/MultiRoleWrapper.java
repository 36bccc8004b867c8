/*
 * Bundles many unrelated roles into one object chosen by the int `type`, with `target` holding the
 * role's object and `flag` a boolean whose meaning changes from method to method. The constructors
 * set these three fields. Most methods then cast `target` to the type their role expects, so
 * calling a method on an instance built for another role fails with a ClassCastException. The
 * roles cover closing an activity's current fragment after an ad callback, a right-to-left text
 * check, recycling or posting a resource to the main thread, and running a stack-based bytecode
 * interpreter. They also cover building flag bits, logging billing events, uploading and clearing
 * an offline signals database, and turning a signals bundle into a task.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;

import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory;
import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Alphabet.Drawing_Alphabet.Drawing_Alphabet;
import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity;
import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import com.prisavan.learnarabic.Game.Drawing_Coloring.Drawing_Coloring;
import com.prisavan.learnarabic.Game.Puzzle.Puzzle_Game_Shape;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * Implements four callback interfaces so one instance can be handed to the ad layer, a service
 * supplier, a database task runner or a signals source. Which method runs depends on the interface
 * the caller uses, not on `type`. Each of those methods casts `target` to its own expected type.
 */
public final class MultiRoleWrapper implements Ad_Listener_Plus, ServiceSupplier, DatabaseTask, SignalsCallback {
    /**
     * Role selector. The int constructor and the ad callback switch on it. The Uri and Crypto
     * constructors fix it at 14 and 8, and the three-argument constructor takes it as given.
     */
    public int type;
    /**
     * Role object. It is an activity for the ad callback, a VirtualMachine for type 10, a
     * SparseBooleanArray for type 15, or a main-looper Handler for other int-constructor types.
     * Otherwise it is whatever the other constructors receive; type 11 leaves it null.
     */
    public Object target;
    /**
     * Role flag. In the ad callback it forces the plain reshow path. For the interpreter it
     * records that the builtins are on the stack, and for the bit builder that build already ran.
     * In runOrPost it marks a recycle in progress, in logEvent a failed initialization, and in map
     * a request to delete the database.
     */
    public boolean flag;

    /**
     * Builds the target itself for types 10 and 15. Type 11 leaves target null and flag false, and
     * every other value gets a Handler bound to the main looper.
     */
    public MultiRoleWrapper(int type) {
        this.type = type;
        switch (type) {
            case 10: {
                // Type 10 assembles an interpreter: an empty value stack, and a reader over an
                // empty byte source at position 0 that decodes plainly. execute or executeAt later
                // swaps the reader's decoder for a keyed one seeded from the stream header.
                ValueStack stack = new ValueStack();
                KeySchedule schedule = new KeySchedule(19);
                PlainCodec codec = new PlainCodec(false);
                ByteSource source = ByteSource.EMPTY;
                BytecodeReader reader = new BytecodeReader(source, 0, codec);
                // The schedule is attached here because execute and executeAt cast
                // reader.keySchedule to KeySchedule and null-check it before building the keyed
                // decoder.
                reader.keySchedule = schedule;
                target = new VirtualMachine(stack, reader);
                // False means the builtin table has not been pushed yet; initialize, execute and
                // executeAt each test this before loading it.
                flag = false;
                return;
            }
            case 11:
                return;
            case 15:
                // Type 15 is a bit builder: add appends set bits to this array until build hands
                // it to FlagBits.
                target = new SparseBooleanArray();
                return;
            default: {
                // Messages sent through runOrPost reach this handler, which passes them to
                // HandlerCallback(1) on the main thread instead of to a handleMessage override.
                Looper mainLooper = Looper.getMainLooper();
                HandlerCallback callback = new HandlerCallback(1);
                // Built on the main looper, so posted recycles run on the main thread whatever
                // thread called runOrPost.
                target = new Handler(mainLooper, callback);
                return;
            }
        }
    }

    /**
     * Handles an ad result for the activity in target, chosen by type. Results 3 and 6 run the
     * close-current-screen flow. Result 2 puts the home icon back on the finish button and reshows
     * the current fragment. Any other result does nothing. Each case repeats one pattern: reshow
     * when flag is set; leave the activity when the open fragment is its top list; reopen a fresh
     * list when one is still registered; otherwise pass each registered level fragment to
     * ImageLoader.u and show the activity's main screen.
     */
    @Override
    public void Ad_Listener_Plus_Callback_Plus(int result) {
        switch (this.type) {
            case 0: {
                // Home icon put back on the finish button whenever the user lands on a top-level
                // screen.
                Integer homeIcon = R.drawable.btn_back_home_square_ico_home;
                All_Alphabet_Activity _this = (All_Alphabet_Activity) this.target;
                // Anything other than 3 or 6 falls into the inner test, where only 2 acts; for
                // example, a result of 1 or 4 returns without touching the activity.
                if (result != 6 && result != 3) {
                    if (result == 2) {
                        ImageLoader.with(_this.finishButton).load(homeIcon).withDefaultOptions().into(_this.finishButton);
                        _this.showFragment(_this.currentFragmentName);
                    }
                } else {
                    // When flag is false, currentFragmentName must be non-null here, since equals
                    // is called on it directly; a null name throws NullPointerException.
                    String name = _this.currentFragmentName;
                    // With flag set, the current fragment is simply shown again, even for a close
                    // result.
                    if (this.flag) {
                        _this.showFragment(name);
                    } else {
                        Class[] fragmentClasses = _this.fragmentClasses;
                        // Closing while the alphabet list itself is open clears the name first and
                        // then leaves through exitWithAds.
                        if (name.equals(AlphabetListFragment.class.getName())) {
                            _this.currentFragmentName = null;
                            _this.exitWithAds();
                        } else {
                            // Stops any playing sound before the screen changes, so audio from the
                            // closed fragment does not carry over.
                            SoundManager.getInstance().stop();
                            FragmentRegistry registry = _this.getFragmentRegistry();
                            // A registered list fragment means the user came from the list, so a
                            // fresh list is created instead of reusing the registered one.
                            if (_this.getFragmentRegistry().findByTag(AlphabetListFragment.class.getName()) != null) {
                                _this.contentLayout.setBackground(null);
                                AlphabetListFragment alphabetListFragment = new AlphabetListFragment();
                                new Bundle().putInt("id_progress", _this.progress);
                                // A zero-size params object is sized by its constraints. The
                                // fragment sits below the finish button, extends to the content's
                                // bottom, starts at the content's start and ends where the ads
                                // container begins.
                                ConstraintParams params = new ConstraintParams(0, 0);
                                params.topToBottom = _this.finishButton.getId();
                                params.bottomToBottom = _this.contentLayout.getId();
                                params.startToStart = _this.contentLayout.getId();
                                params.endToStart = _this.adsContainer.getId();
                                int gameBackgroundRes = R.drawable.background_colors_drow;
                                // Passes the game background together with the layout and
                                // fragment, so the screen behind the list changes in the same
                                // call.
                                _this.showBackgroundFragment(gameBackgroundRes, params, alphabetListFragment);
                            } else {
                                ImageLoader.with(_this.finishButton).load(homeIcon).withDefaultOptions().into(_this.finishButton);
                                _this.setStarsVisible(false);
                                // The loop below stops early once LocaleUtils.loopLimitReached
                                // returns true. The counter is zeroed first so each cleanup starts
                                // from zero.
                                LocaleUtils.loopCounter = 0;
                                for (int i = 0; i < fragmentClasses.length && !LocaleUtils.loopLimitReached(); i++) {
                                    // Fragment class names serve as registry tags. Only classes
                                    // whose fragment is still registered are passed with the
                                    // registry to ImageLoader.u; absent ones are skipped.
                                    if (registry.findByTag(fragmentClasses[i].getName()) != null) {
                                        BaseFragment baseFragment = registry.findByTag(fragmentClasses[i].getName());
                                        if (baseFragment != null) {
                                            ImageLoader.u(registry, baseFragment);
                                        }
                                    }
                                }
                                // After the cleanup the activity returns to its main fragment.
                                _this.showMainFragment();
                            }
                            // Runs after either branch above, so no fragment name remains open
                            // once the user is back on a list or the main screen.
                            _this.currentFragmentName = null;
                        }
                    }
                }
                return;
            }
            case 1: {
                Integer homeIcon = R.drawable.btn_back_home_square_ico_home;
                // Animals version of the same flow. Leaving from the list also hides the stars
                // before exitWithAd, and the content background is cleared after the params are
                // built rather than before.
                All_Animals_Activity _this2 = (All_Animals_Activity) this.target;
                if (result != 6 && result != 3) {
                    if (result == 2) {
                        ImageLoader.with(_this2.finish).load(homeIcon).withDefaultOptions().into(_this2.finish);
                        _this2.onFragmentClosed(_this2.currentFragmentName);
                    }
                } else {
                    String name = _this2.currentFragmentName;
                    if (this.flag) {
                        _this2.onFragmentClosed(name);
                    } else if (name.equals(AnimalsListFragment.class.getName())) {
                        _this2.currentFragmentName = null;
                        _this2.setStarsVisible(false);
                        _this2.exitWithAd();
                    } else {
                        SoundManager.getInstance().stop();
                        FragmentRegistry registry2 = _this2.getFragmentRegistry();
                        // With the list still registered, a fresh list is shown on the animals
                        // background, laid out under the finish button and beside the ads
                        // container.
                        if (_this2.getFragmentRegistry().findByTag(AnimalsListFragment.class.getName()) != null) {
                            AnimalsListFragment animalsListFragment = new AnimalsListFragment();
                            new Bundle().putInt("id_progress", _this2.id_progress);
                            ConstraintParams params3 = new ConstraintParams(0, 0);
                            params3.topToBottom = _this2.finish.getId();
                            params3.bottomToBottom = _this2.content_parent.getId();
                            params3.startToStart = _this2.content_parent.getId();
                            params3.endToStart = _this2.content_ads_content.getId();
                            _this2.content_parent.setBackground(null);
                            int gameBackgroundRes2 = R.drawable.background_animals;
                            _this2.openBackgroundFragment(gameBackgroundRes2, params3, animalsListFragment);
                        } else {
                            ImageLoader.with(_this2.finish).load(homeIcon).withDefaultOptions().into(_this2.finish);
                            _this2.setStarsVisible(false);
                            // No list registered: each level fragment class still present in the
                            // registry is passed to ImageLoader.u, then the animals fragment is
                            // shown.
                            for (Class cls : _this2.fragmentClasses) {
                                if (registry2.findByTag(cls.getName()) != null) {
                                    BaseFragment baseFragment2 = registry2.findByTag(cls.getName());
                                    if (baseFragment2 != null) {
                                        ImageLoader.u(registry2, baseFragment2);
                                    }
                                }
                            }
                            _this2.showAnimalsFragment();
                        }
                        _this2.currentFragmentName = null;
                    }
                }
                return;
            }
            case 2: {
                Integer homeIcon = R.drawable.btn_back_home_square_ico_home;
                // Fruits version. The open fragment's name lives in pendingFragmentName, and
                // leaving from the top list goes through exitActivity after hiding the stars.
                All_Fruits_Activity _this3 = (All_Fruits_Activity) this.target;
                if (result != 6 && result != 3) {
                    if (result == 2) {
                        ImageLoader.with(_this3.finishButton).load(homeIcon).withDefaultOptions().into(_this3.finishButton);
                        _this3.onFragmentChanged(_this3.pendingFragmentName);
                    }
                } else {
                    String name = _this3.pendingFragmentName;
                    if (this.flag) {
                        _this3.onFragmentChanged(name);
                    } else if (name.equals(FruitsMainFragment.class.getName())) {
                        // Cleared before exitActivity so the activity no longer reports an open
                        // fragment while it closes.
                        _this3.pendingFragmentName = null;
                        _this3.setStarsVisible(false);
                        _this3.exitActivity();
                    } else {
                        SoundManager.getInstance().stop();
                        FragmentRegistry registry3 = _this3.getFragmentRegistry();
                        // With the fruits list still registered, a new list is created on the
                        // washing background, using the same constraint layout as the other
                        // activities.
                        if (_this3.getFragmentRegistry().findByTag(FruitsMainFragment.class.getName()) != null) {
                            FruitsMainFragment fruitsListFragment = new FruitsMainFragment();
                            new Bundle().putInt("id_progress", _this3.progressId);
                            ConstraintParams params4 = new ConstraintParams(0, 0);
                            params4.topToBottom = _this3.finishButton.getId();
                            params4.bottomToBottom = _this3.parentLayout.getId();
                            params4.startToStart = _this3.parentLayout.getId();
                            params4.endToStart = _this3.adsContainer.getId();
                            _this3.parentLayout.setBackground(null);
                            int layoutRes = R.drawable.background_fruits_washing;
                            _this3.showBackgroundFragment(layoutRes, params4, fruitsListFragment);
                        } else {
                            ImageLoader.with(_this3.finishButton).load(homeIcon).withDefaultOptions().into(_this3.finishButton);
                            _this3.setStarsVisible(false);
                            // Indexed walk over fragmentClasses with the same registry check as
                            // the other cases; it has no loop limit, unlike the alphabet case.
                            Class[] clsArr = _this3.fragmentClasses;
                            int length2 = clsArr.length;
                            for (int i = 0; i < length2; i++) {
                                Class cls2 = clsArr[i];
                                if (registry3.findByTag(cls2.getName()) != null) {
                                    BaseFragment baseFragment3 = registry3.findByTag(cls2.getName());
                                    if (baseFragment3 != null) {
                                        ImageLoader.u(registry3, baseFragment3);
                                    }
                                }
                            }
                            _this3.showMainFragment();
                        }
                        _this3.pendingFragmentName = null;
                    }
                }
                return;
            }
            // Matches every type except 0, 1, 2, 4 and 5, treating target as the puzzle game. Java
            // matches 4 and 5 to their own labels even though they are written after default.
            default: {
                Integer homeIcon = R.drawable.btn_back_home_square_ico_home;
                // Any type that is not one of these activities reaches this cast, so a wrong
                // target fails here with a ClassCastException.
                Puzzle_Game_Shape _this6 = (Puzzle_Game_Shape) this.target;
                if (result != 6 && result != 3) {
                    if (result == 2) {
                        ImageLoader.with(_this6.finishButton).load(homeIcon).withDefaultOptions().into(_this6.finishButton);
                        _this6.handleBackStack(_this6.pendingFragmentName);
                    }
                } else {
                    String name = _this6.pendingFragmentName;
                    if (this.flag) {
                        _this6.handleBackStack(name);
                    } else if (name.equals(HomeFragment.class.getName())) {
                        // Leaving from the puzzle home fragment clears the name and exits the
                        // puzzle, with no star change.
                        _this6.pendingFragmentName = null;
                        _this6.exitPuzzle();
                    } else {
                        SoundManager.getInstance().stop();
                        FragmentRegistry registry4 = _this6.getFragmentRegistry();
                        // Unlike the other cases, the puzzle reuses the registered HomeFragment
                        // instance instead of building a new one, and passes no background or
                        // layout params.
                        if (_this6.getFragmentRegistry().findByTag(HomeFragment.class.getName()) != null) {
                            HomeFragment fragment = (HomeFragment) _this6.getFragmentRegistry().findByTag(HomeFragment.class.getName());
                            new Bundle().putInt("id_progress", _this6.progressId);
                            _this6.showPuzzleFragment(fragment);
                        } else {
                            ImageLoader.with(_this6.finishButton).load(homeIcon).withDefaultOptions().into(_this6.finishButton);
                            // The puzzle's cleanup walks levelFragmentClasses and leaves the stars
                            // as they are before showing the home fragment.
                            Class[] clsArr2 = _this6.levelFragmentClasses;
                            int length3 = clsArr2.length;
                            for (int i = 0; i < length3; i++) {
                                Class cls3 = clsArr2[i];
                                if (registry4.findByTag(cls3.getName()) != null) {
                                    BaseFragment baseFragment4 = registry4.findByTag(cls3.getName());
                                    if (baseFragment4 != null) {
                                        ImageLoader.u(registry4, baseFragment4);
                                    }
                                }
                            }
                            _this6.showHomeFragment();
                        }
                        _this6.pendingFragmentName = null;
                    }
                }
                return;
            }
            case 4: {
                Integer homeIcon = R.drawable.btn_back_home_square_ico_home;
                // Alphabet drawing screen. Leaving from the saved drawings list restores the
                // purple background and resets the drawing instead of exiting the activity.
                Drawing_Alphabet _this7 = (Drawing_Alphabet) this.target;
                if (result != 6 && result != 3) {
                    if (result == 2) {
                        ImageLoader.with(_this7.finishButton).load(homeIcon).withDefaultOptions().into(_this7.finishButton);
                        _this7.onFragmentClosed(_this7.currentFragmentName);
                    }
                } else {
                    String name = _this7.currentFragmentName;
                    if (this.flag) {
                        _this7.onFragmentClosed(name);
                    } else if (name.equals(SavedDrawingsFragment.class.getName())) {
                        // The purple background is set before resetDrawing, so the reset screen
                        // appears on it.
                        _this7.contentParent.setBackgroundResource(R.drawable.background_public_purple);
                        _this7.currentFragmentName = null;
                        _this7.resetDrawing();
                    } else {
                        SoundManager.getInstance().stop();
                        FragmentRegistry registry5 = _this7.getFragmentRegistry();
                        // This check looks at the open fragment's name, not the registry, so a
                        // drawing page always returns to a fresh pages list even when a list is
                        // registered.
                        if (_this7.currentFragmentName.equals(DrawingAlphabetFragment.class.getName())) {
                            // From a drawing page back to the letter pages, laid out as the page list is.
                            SavedDrawingsFragment pagesFragment = new SavedDrawingsFragment();
                            new Bundle().putInt("id_progress", _this7.progress);
                            _this7.showDrawingFragment(R.drawable.background_public_purple, _this7.createFragmentLayoutParams(), pagesFragment);
                        } else {
                            // For any other fragment, a registered list again yields a new list.
                            // With none registered, level fragments go through ImageLoader.u and
                            // the home fragment is shown.
                            if (_this7.getFragmentRegistry().findByTag(SavedDrawingsFragment.class.getName()) != null) {
                                SavedDrawingsFragment drawingListFragment = new SavedDrawingsFragment();
                                new Bundle().putInt("id_progress", _this7.progress);
                                int drawingListBg = R.drawable.background_public_purple;
                                _this7.showDrawingFragment(drawingListBg, _this7.createFragmentLayoutParams(), drawingListFragment);
                            } else {
                                ImageLoader.with(_this7.finishButton).load(homeIcon).withDefaultOptions().into(_this7.finishButton);
                                Class[] clsArr3 = _this7.fragmentClasses;
                                int length4 = clsArr3.length;
                                for (int i = 0; i < length4; i++) {
                                    Class cls4 = clsArr3[i];
                                    if (registry5.findByTag(cls4.getName()) != null) {
                                        BaseFragment baseFragment5 = registry5.findByTag(cls4.getName());
                                        if (baseFragment5 != null) {
                                            ImageLoader.u(registry5, baseFragment5);
                                        }
                                    }
                                }
                                _this7.showHomeFragment();
                            }
                            // Only the branches under the else clear the name; returning from a
                            // drawing page leaves currentFragmentName as it was.
                            _this7.currentFragmentName = null;
                        }
                    }
                }
                return;
            }
            case 5: {
                Integer homeIcon = R.drawable.btn_back_home_square_ico_home;
                // Coloring game. Its list is DrawingListFragment, leaving from the list calls
                // handleBack, and layout params come from createLayoutParams.
                Drawing_Coloring _this8 = (Drawing_Coloring) this.target;
                if (result != 6 && result != 3) {
                    if (result == 2) {
                        ImageLoader.with(_this8.finishButton).load(homeIcon).withDefaultOptions().into(_this8.finishButton);
                        _this8.restoreFragments(_this8.currentFragmentName);
                    }
                } else {
                    String name = _this8.currentFragmentName;
                    if (this.flag) {
                        _this8.restoreFragments(name);
                    } else if (name.equals(DrawingListFragment.class.getName())) {
                        // Cleared before handleBack so the back handling sees no open fragment.
                        _this8.currentFragmentName = null;
                        _this8.handleBack();
                    } else {
                        SoundManager.getInstance().stop();
                        FragmentRegistry registry6 = _this8.getFragmentRegistry();
                        // A registered list yields a new list on the purple background; otherwise
                        // level fragments are cleaned up and the main fragment returns.
                        if (_this8.getFragmentRegistry().findByTag(DrawingListFragment.class.getName()) != null) {
                            DrawingListFragment fragment2 = new DrawingListFragment();
                            new Bundle().putInt("id_progress", _this8.progressId);
                            int gameBackgroundRes4 = R.drawable.background_public_purple;
                            _this8.showColoringFragment(gameBackgroundRes4, _this8.createLayoutParams(), fragment2);
                        } else {
                            ImageLoader.with(_this8.finishButton).load(homeIcon).withDefaultOptions().into(_this8.finishButton);
                            Class[] coloringClasses = _this8.fragmentClasses;
                            int length5 = coloringClasses.length;
                            for (int i = 0; i < length5; i++) {
                                Class cls5 = coloringClasses[i];
                                if (registry6.findByTag(cls5.getName()) != null) {
                                    BaseFragment baseFragment6 = registry6.findByTag(cls5.getName());
                                    if (baseFragment6 != null) {
                                        ImageLoader.u(registry6, baseFragment6);
                                    }
                                }
                            }
                            _this8.showMainFragment();
                        }
                        _this8.currentFragmentName = null;
                    }
                }
                return;
            }
        }
    }

    /**
     * Passes target as a Context, with flag, to the factory's creation lambda and returns what it
     * builds, so target must be a Context for this role.
     */
    @Override
    public Object createService() {
        return HsdpDeepLinkServiceFactory._lambda$createInternal$0((Context) this.target, this.flag);
    }

    /**
     * Returns flag. isRtlText uses it as the answer when the text gives no decision.
     */
    public boolean isReady() {
        return this.flag;
    }

    /**
     * Decides direction from the characters before index. The first strong class wins:
     * left-to-right gives false, and right-to-left or an Arabic letter gives true. With no strong
     * class, or a null target, it returns flag. For "ab" with index 2, 'a' has class 0 and the
     * result is false. For the same text with index 0 no character is scanned, so flag is
     * returned.
     */
    public boolean isRtlText(CharSequence charSequence, int index) {
        // Valid input needs non-null text and 0 <= index <= length. For a 3-character text, index
        // 3 passes and index 4 is rejected.
        if (charSequence != null && index >= 0 && charSequence.length() - index >= 0) {
            // target must be null or a Crypto. When it is null, no scan happens and flag is
            // returned directly.
            if ((Crypto) this.target == null) {
                return isReady();
            }
            // 0: right-to-left found, 1: left-to-right found, 2: nothing strong yet
            int state = 2;
            for (int i = 0; i < index && state == 2; i++) {
                byte directionality = Character.getDirectionality(charSequence.charAt(i));
                MultiRoleWrapper defaultHeuristic = DirectionHeuristics.defaultInstance;
                // Class 0 (left-to-right) skips the checks below and reaches state = 1 at the end
                // of the body.
                if (directionality != 0) {
                    // Classes 1 (right-to-left) and 2 (Arabic letter) settle the answer as
                    // right-to-left.
                    if (directionality == 1 || directionality == 2) {
                        state = 0;
                        continue;
                    }
                    // Embedding and override marks also decide. 14 and 15 break out of the switch
                    // to state = 1, and 16 and 17 set 0. Every other class, such as digits or
                    // spaces, sets 2 and keeps scanning.
                    switch (directionality) {
                        case 14:
                        case 15:
                            break;
                        case 16:
                        case 17:
                            state = 0;
                            continue;
                        default:
                            state = 2;
                            continue;
                    }
                }
                state = 1;
            }
            // State 1 returns false; state 2, where nothing decisive came before index, falls back
            // to flag.
            if (state != 0) {
                if (state != 1) {
                    return isReady();
                }
                return false;
            }
            return true;
        }
        // Reached for null text, a negative index or an index beyond the length; after reporting,
        // the answer is false.
        ErrorLogger.report();
        return false;
    }

    /**
     * Recycles on the calling thread unless forcePost is set or a recycle is already running. In
     * those cases the resource goes to the handler in target as message 1. Because the method is
     * synchronized and reentrant, a recycle that calls back in on the same thread sees flag set
     * and posts instead of recursing, while other threads wait for the lock.
     */
    public synchronized void runOrPost(RecyclableResource resource, boolean forcePost) {
        if (!this.flag && !forcePost) {
            // flag brackets the recycle call. If recycle throws, the reset below is skipped, flag
            // stays true, and every later call posts.
            this.flag = true;
            resource.recycle();
            this.flag = false;
        } else {
            ((Handler) this.target).obtainMessage(1, resource).sendToTarget();
        }
    }

    /**
     * Puts the builtin table on the VM's value stack once, then sets flag so later calls return at
     * once. The stack gets one entry per id from -1 down to -82, then null values for indices 82
     * through 1158, for 1159 entries in all. Throws VmError if any id in that range has no
     * builtin.
     */
    public void initialize() throws VmExecutionException {
        VirtualMachine machine = (VirtualMachine) this.target;
        boolean initialized = this.flag;
        // Prefix of the message thrown when an id has no builtin.
        String idError = TextCodec.decode("");
        if (!initialized) {
            try {
                if (false) {
                    throw (SetupException) null;
                }
                HashMap byId = BuiltinIds.byId;
                // Maps each Builtin to the Value placed in its slot. The PUSH_ constants become
                // long constants, and the rest wrap operation functions from StackOps, ControlOps
                // or ObjectOps.
                CodecTable builder = new CodecTable(4, 17);
                builder.put(Builtin.HALT, Value.of(ControlOps.halt));
                builder.put(Builtin.PUSH_ZERO, PlainCodec.longConstant(0L));
                builder.put(Builtin.PUSH_ONE, PlainCodec.longConstant(1L));
                builder.put(Builtin.PUSH_TWO, PlainCodec.longConstant(2L));
                builder.put(Builtin.PUSH_THREE, PlainCodec.longConstant(3L));
                builder.put(Builtin.PUSH_FOUR, PlainCodec.longConstant(4L));
                builder.put(Builtin.PUSH_SEVEN, PlainCodec.longConstant(7L));
                builder.put(Builtin.PUSH_MINUS_ONE, PlainCodec.longConstant(-1L));
                builder.put(Builtin.PUSH_MINUS_TWO, PlainCodec.longConstant(-2L));
                builder.put(Builtin.PUSH, Value.of(StackOps.push));
                builder.put(Builtin.DUP, Value.of(StackOps.dup));
                builder.put(Builtin.REM, Value.of(StackOps.rem));
                builder.put(Builtin.NEG, Value.of(StackOps.neg));
                builder.put(Builtin.XOR, Value.of(StackOps.xor));
                builder.put(Builtin.ENTER, Value.of(ControlOps.enter));
                builder.put(Builtin.ADD, Value.of(StackOps.add));
                builder.put(Builtin.SUB, Value.of(StackOps.sub));
                builder.put(Builtin.MUL, Value.of(StackOps.mul));
                builder.put(Builtin.DIV, Value.of(StackOps.div));
                builder.put(Builtin.LOAD_LOCAL, Value.of(ControlOps.loadLocal));
                builder.put(Builtin.LOAD_GLOBAL, Value.of(ControlOps.loadGlobal));
                builder.put(Builtin.NOT, Value.of(StackOps.not));
                builder.put(Builtin.SHL, Value.of(StackOps.shl));
                builder.put(Builtin.CMP_EQ, Value.of(StackOps.cmpEq));
                builder.put(Builtin.CMP_NE, Value.of(StackOps.cmpNe));
                builder.put(Builtin.CMP_LT, Value.of(StackOps.cmpLt));
                builder.put(Builtin.CMP_GT, Value.of(StackOps.cmpGt));
                builder.put(Builtin.JUMP, Value.of(ControlOps.jump));
                builder.put(Builtin.JUMP_IF_FALSE, Value.of(ControlOps.jumpIfFalse));
                builder.put(Builtin.CALL, Value.of(ControlOps.call));
                builder.put(Builtin.RETURN, Value.of(ControlOps.returnVoid));
                builder.put(Builtin.STORE_GLOBAL, Value.of(ControlOps.storeGlobal));
                builder.put(Builtin.THROW, Value.of(ControlOps.throwError));
                builder.put(Builtin.CMP_LE, Value.of(ControlOps.cmpLe));
                builder.put(Builtin.CMP_GE, Value.of(ControlOps.cmpGe));
                builder.put(Builtin.LOAD_STRING, Value.of(ControlOps.loadString));
                builder.put(Builtin.CONCAT, Value.of(ControlOps.concat));
                builder.put(Builtin.NEW_ARRAY, Value.of(ObjectOps.newArray));
                builder.put(Builtin.ARRAY_SET, Value.of(ObjectOps.arraySet));
                builder.put(Builtin.ARRAY_LENGTH, Value.of(ObjectOps.arrayLength));
                builder.put(Builtin.INVOKE_STATIC, Value.of(ObjectOps.invokeStatic));
                builder.put(Builtin.GET_STATIC, Value.of(ObjectOps.getStatic));
                builder.put(Builtin.INSTANCE_OF, Value.of(ObjectOps.instanceOf));
                builder.put(Builtin.UNBOX, Value.of(ObjectOps.unbox));
                builder.put(Builtin.SHR, Value.of(StackOps.shr));
                builder.put(Builtin.SET_STATIC, Value.of(ObjectOps.setStatic));
                builder.put(Builtin.AND, Value.of(StackOps.and));
                builder.put(Builtin.GET_FIELD, Value.of(ObjectOps.getField));
                builder.put(Builtin.SET_FIELD, Value.of(ObjectOps.setField));
                builder.put(Builtin.STORE_LOCAL, Value.of(ControlOps.storeLocal));
                builder.put(Builtin.BOX, Value.of(ObjectOps.box));
                builder.put(Builtin.CATCH, Value.of(ControlOps.catchError));
                builder.put(Builtin.FIND_CLASS, Value.of(ObjectOps.findClass));
                builder.put(Builtin.JUMP_IF_TRUE, Value.of(ControlOps.jumpIfTrue));
                builder.put(Builtin.ARRAY_GET, Value.of(ObjectOps.arrayGet));
                builder.put(Builtin.USHR, Value.of(StackOps.ushr));
                builder.put(Builtin.CHECK_CAST, Value.of(ObjectOps.checkCast));
                builder.put(Builtin.SWAP, Value.of(StackOps.swap));
                builder.put(Builtin.NEW_OBJECT, Value.of(ObjectOps.newObject));
                builder.put(Builtin.LOAD_CONST, Value.of(ControlOps.loadConst));
                builder.put(Builtin.POP, Value.of(StackOps.pop));
                builder.put(Builtin.INVOKE_METHOD, Value.of(ObjectOps.invokeMethod));
                builder.put(Builtin.LEAVE, Value.of(ControlOps.leave));
                builder.put(Builtin.OR, Value.of(StackOps.or));
                builder.put(Builtin.NOP, Value.of(ControlOps.nop));
                builder.put(Builtin.RETURN_VALUE, Value.of(ControlOps.returnValue));
                // Every Builtin used in the loop below must have been put above, or table.get
                // returns nothing for it.
                BuiltinTable table = builder.build(true);
                // builtins occupy the slots for ids -1 down to -82
                for (long id = -1L; id >= -82L; id += -1L) {
                    // The loop variable is a long, so byId is queried with Long keys; a map keyed
                    // by Integer would miss every id.
                    Builtin builtin = (Builtin) byId.get(id);
                    if (builtin == null) {
                        // Only a size hint for the builder. For id -7 it is 2 + 36 = 38
                        // characters.
                        int capacity = String.valueOf(id).length() + 36;
                        String message = new StringBuilder(capacity).append(idError).append(id).toString();
                        throw new VmError(message, 0);
                    }
                    // Push order fixes positions: with an initially empty stack, entry k holds the
                    // builtin for id -(k + 1), so id -1 is entry 0 and id -82 is entry 81.
                    machine.stack.push((Value) table.get(builtin));
                }
                // Runs 1159 - 82 = 1077 times, filling the stack up to 1159 entries with null
                // values.
                for (int i = 82; i < 1159; i++) {
                    machine.stack.push(Value.wrap(null));
                }
            } catch (SetupException e) {
                FailureStage stage = FailureStage.INIT;
                throw new VmExecutionException(stage, e);
            }
            // Set only after all pushes succeed. A thrown VmError leaves flag false, so a later
            // call pushes again on top of the entries already there.
            this.flag = true;
            return;
        }
    }

    /**
     * Appends a set bit; checkState fails once build has set flag. append goes through put when
     * the key is not above the largest so far, so a repeated bit just stays true.
     */
    public void add(int flagBit) {
        StateChecks.checkState(!this.flag);
        ((SparseBooleanArray) this.target).append(flagBit, true);
    }

    /**
     * Here flag means initialization failed, so events are dropped with a warning. Otherwise the
     * event is wrapped with a null second argument and sent to the sink in target. Any Throwable,
     * including a ClassCastException from a wrong target, is caught and only logged.
     */
    public void logEvent(BillingEvent event) {
        if (this.flag) {
            BillingLog.warn("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            ((EventSink) this.target).send(new LoggedEvent(event, null));
            return;
        } catch (Throwable e) {
            BillingLog.warn("BillingLogger", "logging failed.");
            return;
        }
    }

    /**
     * Runs the program from its fixed entry point. It loads the builtins if flag is false, rewinds
     * the reader and validates three header words. It then switches to a keyed decoder seeded by
     * the fourth word, seeks to offset 96 and dispatches steps until no frame is left. The value
     * then on top of the stack is unwrapped and returned.
     */
    public Object execute(Optional optional) throws BytecodeFormatException, VmExecutionException {
        VirtualMachine machine = (VirtualMachine) this.target;
        try {
            if (false) {
                throw (SetupException) null;
            }
            if (false) {
                throw (HandleException) null;
            }
            // The same table and push layout as initialize, inlined, with flag set afterwards in
            // the same way.
            if (!this.flag) {
                String idError = TextCodec.decode("");
                try {
                    if (false) {
                        throw (SetupException) null;
                    }
                    HashMap byId = BuiltinIds.byId;
                    CodecTable builder = new CodecTable(17, (byte) 0);
                    builder.put(Builtin.HALT, Value.of(ControlOps.halt));
                    builder.put(Builtin.PUSH_ZERO, PlainCodec.longConstant(0L));
                    builder.put(Builtin.PUSH_ONE, PlainCodec.longConstant(1L));
                    builder.put(Builtin.PUSH_TWO, PlainCodec.longConstant(2L));
                    builder.put(Builtin.PUSH_THREE, PlainCodec.longConstant(3L));
                    builder.put(Builtin.PUSH_FOUR, PlainCodec.longConstant(4L));
                    builder.put(Builtin.PUSH_SEVEN, PlainCodec.longConstant(7L));
                    builder.put(Builtin.PUSH_MINUS_ONE, PlainCodec.longConstant(-1L));
                    builder.put(Builtin.PUSH_MINUS_TWO, PlainCodec.longConstant(-2L));
                    builder.put(Builtin.PUSH, Value.of(StackOps.push));
                    builder.put(Builtin.DUP, Value.of(StackOps.dup));
                    builder.put(Builtin.REM, Value.of(StackOps.rem));
                    builder.put(Builtin.NEG, Value.of(StackOps.neg));
                    builder.put(Builtin.XOR, Value.of(StackOps.xor));
                    builder.put(Builtin.ENTER, Value.of(ControlOps.enter));
                    builder.put(Builtin.ADD, Value.of(StackOps.add));
                    builder.put(Builtin.SUB, Value.of(StackOps.sub));
                    builder.put(Builtin.MUL, Value.of(StackOps.mul));
                    builder.put(Builtin.DIV, Value.of(StackOps.div));
                    builder.put(Builtin.LOAD_LOCAL, Value.of(ControlOps.loadLocal));
                    builder.put(Builtin.LOAD_GLOBAL, Value.of(ControlOps.loadGlobal));
                    builder.put(Builtin.NOT, Value.of(StackOps.not));
                    builder.put(Builtin.SHL, Value.of(StackOps.shl));
                    builder.put(Builtin.CMP_EQ, Value.of(StackOps.cmpEq));
                    builder.put(Builtin.CMP_NE, Value.of(StackOps.cmpNe));
                    builder.put(Builtin.CMP_LT, Value.of(StackOps.cmpLt));
                    builder.put(Builtin.CMP_GT, Value.of(StackOps.cmpGt));
                    builder.put(Builtin.JUMP, Value.of(ControlOps.jump));
                    builder.put(Builtin.JUMP_IF_FALSE, Value.of(ControlOps.jumpIfFalse));
                    builder.put(Builtin.CALL, Value.of(ControlOps.call));
                    builder.put(Builtin.RETURN, Value.of(ControlOps.returnVoid));
                    builder.put(Builtin.STORE_GLOBAL, Value.of(ControlOps.storeGlobal));
                    builder.put(Builtin.THROW, Value.of(ControlOps.throwError));
                    builder.put(Builtin.CMP_LE, Value.of(ControlOps.cmpLe));
                    builder.put(Builtin.CMP_GE, Value.of(ControlOps.cmpGe));
                    builder.put(Builtin.LOAD_STRING, Value.of(ControlOps.loadString));
                    builder.put(Builtin.CONCAT, Value.of(ControlOps.concat));
                    builder.put(Builtin.NEW_ARRAY, Value.of(ObjectOps.newArray));
                    builder.put(Builtin.ARRAY_SET, Value.of(ObjectOps.arraySet));
                    builder.put(Builtin.ARRAY_LENGTH, Value.of(ObjectOps.arrayLength));
                    builder.put(Builtin.INVOKE_STATIC, Value.of(ObjectOps.invokeStatic));
                    builder.put(Builtin.GET_STATIC, Value.of(ObjectOps.getStatic));
                    builder.put(Builtin.INSTANCE_OF, Value.of(ObjectOps.instanceOf));
                    builder.put(Builtin.UNBOX, Value.of(ObjectOps.unbox));
                    builder.put(Builtin.SHR, Value.of(StackOps.shr));
                    builder.put(Builtin.SET_STATIC, Value.of(ObjectOps.setStatic));
                    builder.put(Builtin.AND, Value.of(StackOps.and));
                    builder.put(Builtin.GET_FIELD, Value.of(ObjectOps.getField));
                    builder.put(Builtin.SET_FIELD, Value.of(ObjectOps.setField));
                    builder.put(Builtin.STORE_LOCAL, Value.of(ControlOps.storeLocal));
                    builder.put(Builtin.BOX, Value.of(ObjectOps.box));
                    builder.put(Builtin.CATCH, Value.of(ControlOps.catchError));
                    builder.put(Builtin.FIND_CLASS, Value.of(ObjectOps.findClass));
                    builder.put(Builtin.JUMP_IF_TRUE, Value.of(ControlOps.jumpIfTrue));
                    builder.put(Builtin.ARRAY_GET, Value.of(ObjectOps.arrayGet));
                    builder.put(Builtin.USHR, Value.of(StackOps.ushr));
                    builder.put(Builtin.CHECK_CAST, Value.of(ObjectOps.checkCast));
                    builder.put(Builtin.SWAP, Value.of(StackOps.swap));
                    builder.put(Builtin.NEW_OBJECT, Value.of(ObjectOps.newObject));
                    builder.put(Builtin.LOAD_CONST, Value.of(ControlOps.loadConst));
                    builder.put(Builtin.POP, Value.of(StackOps.pop));
                    builder.put(Builtin.INVOKE_METHOD, Value.of(ObjectOps.invokeMethod));
                    builder.put(Builtin.LEAVE, Value.of(ControlOps.leave));
                    builder.put(Builtin.OR, Value.of(StackOps.or));
                    builder.put(Builtin.NOP, Value.of(ControlOps.nop));
                    builder.put(Builtin.RETURN_VALUE, Value.of(ControlOps.returnValue));
                    BuiltinTable table = builder.build();
                    for (long id = -1L; id >= -82L; id += -1L) {
                        Builtin builtin = (Builtin) byId.get(id);
                        if (builtin == null) {
                            int capacity = String.valueOf(id).length() + 36;
                            String message = new StringBuilder(capacity).append(idError).append(id).toString();
                            throw new VmError(message);
                        }
                        machine.stack.push((Value) table.get(builtin));
                    }
                    for (int i = 82; i < 1159; i++) {
                        machine.stack.push(Value.wrap(null));
                    }
                } catch (SetupException e) {
                    FailureStage stage = FailureStage.INIT;
                    throw new VmExecutionException(stage, e);
                }
                // Marks the builtins as loaded only after every push succeeded, matching
                // initialize.
                this.flag = true;
            }
            BytecodeReader reader = machine.reader;
            BytecodeReader current;
            try {
                if (false) {
                    throw (SeekException) null;
                }
                if (false) {
                    throw (ReadException) null;
                }
                current = machine.reader;
                // Rewinds so the header is read from position 0 on every run, whatever an earlier
                // run left in the reader.
                reader.seek(0L);
            } catch (SeekException | ReadException e) {
                String message = TextCodec.decode("");
                throw new AssertionError(message, e);
            }
            // Header words are read with a plain decoder; the keyed one replaces it only after the
            // seed word is read.
            reader.decoder = new PlainCodec(19);
            String magicError = TextCodec.decode("");
            String versionError = TextCodec.decode("");
            int header;
            try {
                header = current.readInt();
            } catch (ReadException e) {
                String message = TextCodec.decode("");
                throw new BytecodeFormatException(message, e);
            }
            // the header word holds the magic number in its low half and the version in its high half
            int magic = (header & 0xffff) << 16 >> 16;
            int version = (header >> 16 & 0xffff) << 16 >> 16;
            // The magic must equal -14426 and the version 5, or the run stops with a format error
            // carrying the offending value as a short.
            if (magic != -14426) {
                String message = magicError.concat(String.format(TextCodec.decode(""), Short.valueOf((short) magic)));
                throw new BytecodeFormatException(message);
            }
            if (version != 5) {
                String message = versionError.concat(String.format(TextCodec.decode(""), Short.valueOf((short) version)));
                throw new BytecodeFormatException(message);
            }
            String checksumError = TextCodec.decode("");
            int checksum;
            try {
                checksum = current.readInt();
            } catch (ReadException e) {
                String message = TextCodec.decode("");
                throw new BytecodeFormatException(message, e);
            }
            // The second header word must equal 1182321202 exactly before any code is read.
            if (checksum != 1182321202) {
                String message = checksumError.concat(String.format(TextCodec.decode(""), Integer.valueOf(checksum)));
                throw new BytecodeFormatException(message);
            }
            try {
                // The third word seeds a KeyStream over KeyTables.base. From here on the reader
                // decodes through a CodecTable on that stream, so these reads must stay in this
                // order.
                int[] seed = {current.readInt()};
                int[] base = KeyTables.base;
                KeySchedule schedule = (KeySchedule) current.keySchedule;
                int seedValue = seed[0];
                // getClass throws NullPointerException when no key schedule is attached to the
                // reader; the type-10 constructor attaches one.
                schedule.getClass();
                KeyStream stream = new KeyStream(base, seedValue);
                current.decoder = new CodecTable(stream);
            } catch (ReadException e) {
                // A failure reading the seed word is reported as stage KEY.
                FailureStage stage = FailureStage.KEY;
                throw new VmExecutionException(stage, e);
            }
            try {
                if (false) {
                    throw (SeekException) null;
                }
                if (false) {
                    throw (ReadException) null;
                }
                // Execution starts at byte offset 96 here; executeAt takes the offset from its
                // caller instead.
                current.seek(96L);
            } catch (SeekException | ReadException e) {
                String message = TextCodec.decode("");
                throw new AssertionError(message, e);
            }
            CodeSet recoverable = RecoverableErrors.codes;
            Optional.empty();
            optional.isPresent();
            // Two entries go onto the stack before the root frame, a null argument and a null
            // placeholder, above the 1159 table entries.
            Value argument = Value.wrap(null);
            ValueStack stack = machine.stack;
            stack.push(argument);
            stack.push(Value.wrap(null));
            FrameStack frames = machine.frames;
            // The root frame is pushed with two zeros and the current stack size. The loop runs
            // while any frame remains, so the program ends by popping this frame.
            frames.pushFrame(0L, 0L, stack.size);
            // Each step reads an operand, uses it as a stack index, requires that entry to be a
            // function and applies it to the machine. The four failure points map to READ_FAILED,
            // BAD_SLOT, NOT_CALLABLE and CALL_FAILED.
            while (!frames.entries.isEmpty()) {
                BytecodeReader code = machine.reader;
                // Taken before the read, so a fatal error reports the position where the failing
                // step began.
                long position = code.position();
                Object outcome;
                dispatched: {
                    ErrorCode error;
                    failed: {
                        long operand;
                        try {
                            operand = code.readOperand();
                        } catch (ReadException e) {
                            error = ErrorCode.READ_FAILED;
                            break failed;
                        }
                        Value slot;
                        try {
                            if (false) {
                                throw (SlotException) null;
                            }
                            slot = machine.stack.get(operand);
                        } catch (SlotException e) {
                            error = ErrorCode.BAD_SLOT;
                            break failed;
                        }
                        Function function;
                        try {
                            if (false) {
                                throw (TypeMismatchException) null;
                            }
                            function = slot.asFunction();
                        } catch (TypeMismatchException e) {
                            error = ErrorCode.NOT_CALLABLE;
                            break failed;
                        }
                        try {
                            // An operation returns an Optional: empty means go on, and a present
                            // code means it raised an error.
                            outcome = function.apply(machine);
                            break dispatched;
                        } catch (Throwable e) {
                            error = ErrorCode.CALL_FAILED;
                        }
                    }
                    // Every caught failure becomes a present Optional, so the checks below treat
                    // it like an error an operation returned.
                    outcome = Optional.of(error);
                }
                Optional result = (Optional) outcome;
                if (result.isPresent()) {
                    // A code outside RecoverableErrors ends the run at once as stage EXECUTION,
                    // with the step's start position.
                    if (!RecoverableErrors.codes.contains(result.get())) {
                        FailureStage stage = FailureStage.EXECUTION;
                        ErrorCode errorCode = (ErrorCode) result.get();
                        throw new VmExecutionException(stage, errorCode, position);
                    }
                    Object raised = result.get();
                    // A recoverable error is reported at the reader's position after the failing
                    // step, not at the step's start.
                    long errorPosition = machine.reader.position();
                    long kind;
                    // unwind frames until a frame of kind 2 is reached
                    do {
                        // Running out of frames before a kind-2 frame ends the run with the raised
                        // code.
                        try {
                            if (false) {
                                throw (FrameException) null;
                            }
                            kind = machine.frames.pop().kind;
                        } catch (FrameException e) {
                            FailureStage stage = FailureStage.EXECUTION;
                            ErrorCode errorCode = (ErrorCode) raised;
                            throw new VmExecutionException(stage, errorCode, errorPosition);
                        }
                        // After each pop, the machine's pending error is checked. ABORTED reports
                        // the original raised code, and any other pending code is reported itself.
                        Optional pending = machine.pendingError();
                        if (pending.isPresent() && pending.get() == ErrorCode.ABORTED) {
                            FailureStage stage = FailureStage.EXECUTION;
                            ErrorCode errorCode = (ErrorCode) raised;
                            throw new VmExecutionException(stage, errorCode, errorPosition);
                        }
                        if (pending.isPresent()) {
                            FailureStage stage = FailureStage.EXECUTION;
                            ErrorCode errorCode = (ErrorCode) pending.get();
                            throw new VmExecutionException(stage, errorCode, errorPosition);
                        }
                    } while (kind != 2L);
                }
            }
            // The top entry is unwrapped as the result and the one beneath it dropped. An empty
            // stack gives stage RESULT, and a value that cannot be unwrapped gives RESULT_TYPE.
            try {
                if (false) {
                    throw (SlotException) null;
                }
                if (false) {
                    throw (TypeMismatchException) null;
                }
                ValueStack resultStack = machine.stack;
                Value value = resultStack.pop();
                resultStack.pop();
                return value.unwrap();
            } catch (SlotException e) {
                FailureStage stage = FailureStage.RESULT;
                throw new VmExecutionException(stage, e);
            } catch (TypeMismatchException e) {
                FailureStage stage = FailureStage.RESULT_TYPE;
                throw new VmExecutionException(stage, e);
            }
        } catch (SetupException e) {
            FailureStage stage = FailureStage.LOAD;
            throw new VmExecutionException(stage, e);
        } catch (HandleException e) {
            FailureStage stage = FailureStage.HANDLE;
            throw new VmExecutionException(stage, e);
        }
    }

    /**
     * Creates a Flag bound to this instance with a boxed long default. The last argument is 0
     * here, 1 in booleanFlag and 3 in stringFlag.
     */
    public Flag longFlag(String name, long defaultValue) {
        Long boxed = defaultValue;
        Object registry = Flag.registry;
        return new Flag(this, name, boxed, 0);
    }

    /**
     * Finishes the builder once. checkState fails if build already ran, and setting flag makes
     * every later add and build fail too.
     */
    public FlagBits build() {
        StateChecks.checkState(!this.flag);
        this.flag = true;
        return new FlagBits((SparseBooleanArray) this.target);
    }

    /**
     * The same run as execute, but it starts at the caller's offset and pushes the optional's
     * value as the argument. Builtins load through initialize when flag is false. Setup and handle
     * exceptions from any step jump through the labelled blocks to the end of the method. There
     * they become VmExecutionException with stage LOAD or HANDLE.
     */
    public Object executeAt(long offset, Optional optional) throws BytecodeFormatException, VmExecutionException {
        VirtualMachine machine = (VirtualMachine) this.target;
        SetupException setupError;
        setup: {
            HandleException handleError;
            handling: {
                FrameStack frames;
                try {
                    if (false) {
                        throw (SetupException) null;
                    }
                    if (false) {
                        throw (HandleException) null;
                    }
                    // Delegates loading to initialize, which sets flag itself, so a second call on
                    // this machine skips it.
                    if (!this.flag) {
                        initialize();
                    }
                    BytecodeReader reader = machine.reader;
                    BytecodeReader current;
                    try {
                        if (false) {
                            throw (SeekException) null;
                        }
                        if (false) {
                            throw (ReadException) null;
                        }
                        current = machine.reader;
                        reader.seek(0L);
                    } catch (SeekException | ReadException e) {
                        String message = TextCodec.decode("");
                        throw new AssertionError(message, e);
                    }
                    // The header is read plainly, as in execute, before the keyed decoder is
                    // installed.
                    reader.decoder = new PlainCodec(false);
                    int header;
                    try {
                        header = current.readInt();
                    } catch (ReadException e) {
                        String message = TextCodec.decode("");
                        throw new BytecodeFormatException(message, (Throwable) e);
                    }
                    // The same sign-extending split of the header word into magic and version as
                    // in execute, with the same required values.
                    int magic = (header & 0xffff) << 16 >> 16;
                    int version = (header >> 16 & 0xffff) << 16 >> 16;
                    if (magic != -14426) {
                        Object[] args = {(short) magic};
                        String detail = String.format(TextCodec.decode(""), args);
                        String message = TextCodec.decode("").concat(detail);
                        throw new BytecodeFormatException(message, 0);
                    }
                    if (version != 5) {
                        Object[] args = {(short) version};
                        String detail = String.format(TextCodec.decode(""), args);
                        String message = TextCodec.decode("").concat(detail);
                        throw new BytecodeFormatException(message, 0);
                    }
                    int[] parts = {};
                    int part0 = parts[0];
                    int part1 = parts[1];
                    int part2 = parts[2];
                    int part3 = parts[3];
                    int part4 = parts[4];
                    int part5 = parts[5];
                    int part6 = parts[6];
                    int part7 = parts[7];
                    int mixed = IntMixer.combine(part1 & ~part0 | part2, part0 & part3 | part4, part5, part6);
                    int expectedChecksum = part7 % 30245415 ^ mixed;
                    int checksum;
                    try {
                        checksum = current.readInt();
                    } catch (ReadException e) {
                        String message = TextCodec.decode("");
                        throw new BytecodeFormatException(message, (Throwable) e);
                    }
                    if (checksum != expectedChecksum) {
                        Object[] args = {checksum};
                        String detail = String.format(TextCodec.decode(""), args);
                        String message = TextCodec.decode("").concat(detail);
                        throw new BytecodeFormatException(message, 0);
                    }
                    try {
                        int[] seed = {current.readInt()};
                        int[] base = KeyTables.base;
                        KeySchedule schedule = (KeySchedule) current.keySchedule;
                        int seedValue = seed[0];
                        schedule.getClass();
                        KeyStream stream = new KeyStream(base, seedValue);
                        current.decoder = new CodecTable(stream);
                    } catch (ReadException e) {
                        FailureStage stage = FailureStage.KEY;
                        throw new VmExecutionException(stage, e);
                    }
                    try {
                        if (false) {
                            throw (SeekException) null;
                        }
                        if (false) {
                            throw (ReadException) null;
                        }
                        // Code starts at the caller's offset. A seek or read failure becomes an
                        // AssertionError, not a checked exception.
                        current.seek(offset);
                    } catch (SeekException | ReadException e) {
                        String message = TextCodec.decode("");
                        throw new AssertionError(message, e);
                    }
                    CodeSet recoverable = RecoverableErrors.codes;
                    Optional.empty();
                    Object argument;
                    // An absent optional yields a null value. A present value is used as-is if it
                    // is already a Value and converted with Value.from otherwise.
                    if (true != optional.isPresent()) {
                        argument = Value.wrap(null);
                    } else {
                        argument = optional.get();
                    }
                    Value value = argument instanceof Value ? (Value) argument : Value.from(argument);
                    ValueStack stack = machine.stack;
                    stack.push(value);
                    stack.push(Value.wrap(null));
                    frames = machine.frames;
                    // Root frame pushed as in execute, with two zeros and the stack size that now
                    // includes the argument and the placeholder.
                    frames.pushFrame(0L, 0L, stack.size);
                } catch (SetupException e) {
                    setupError = e;
                    break setup;
                } catch (HandleException e) {
                    handleError = e;
                    break handling;
                }
                // Each pass either returns, continues after a clean step, or unwinds frames after
                // a recoverable error.
                while (true) {
                    long position;
                    Object outcome;
                    dispatched: {
                        ErrorCode error;
                        failed: {
                            try {
                                if (false) {
                                    throw (SetupException) null;
                                }
                                if (false) {
                                    throw (HandleException) null;
                                }
                                // The end test comes at the top of each pass. Once no frame
                                // remains, the top value is returned and the entry beneath it
                                // dropped, as in execute.
                                if (frames.entries.isEmpty()) {
                                    try {
                                        if (false) {
                                            throw (SlotException) null;
                                        }
                                        if (false) {
                                            throw (TypeMismatchException) null;
                                        }
                                        ValueStack resultStack = machine.stack;
                                        Value resultValue = resultStack.pop();
                                        resultStack.pop();
                                        return resultValue.unwrap();
                                    } catch (SlotException e) {
                                        FailureStage stage = FailureStage.RESULT;
                                        throw new VmExecutionException(stage, e);
                                    } catch (TypeMismatchException e) {
                                        FailureStage stage = FailureStage.RESULT_TYPE;
                                        throw new VmExecutionException(stage, e);
                                    }
                                }
                                BytecodeReader code = machine.reader;
                                // Position of the step's start, used when a non-recoverable code
                                // ends the run.
                                position = code.position();
                                long operand;
                                try {
                                    operand = code.readOperand();
                                } catch (ReadException e) {
                                    error = ErrorCode.READ_FAILED;
                                    break failed;
                                }
                                Value slot;
                                try {
                                    if (false) {
                                        throw (SlotException) null;
                                    }
                                    slot = machine.stack.get(operand);
                                } catch (SlotException e) {
                                    error = ErrorCode.BAD_SLOT;
                                    break failed;
                                }
                                Function function;
                                try {
                                    if (false) {
                                        throw (TypeMismatchException) null;
                                    }
                                    function = slot.asFunction();
                                } catch (TypeMismatchException e) {
                                    error = ErrorCode.NOT_CALLABLE;
                                    break failed;
                                }
                                try {
                                    outcome = function.apply(machine);
                                    break dispatched;
                                } catch (Throwable e) {
                                    error = ErrorCode.CALL_FAILED;
                                }
                            } catch (SetupException e) {
                                setupError = e;
                                break setup;
                            } catch (HandleException e) {
                                handleError = e;
                                // An unlabelled break leaves the while loop and falls to the end
                                // of the handling block, where handleError becomes a HANDLE-stage
                                // exception.
                                break;
                            }
                        }
                        try {
                            if (false) {
                                throw (SetupException) null;
                            }
                            if (false) {
                                throw (HandleException) null;
                            }
                            outcome = Optional.of(error);
                        } catch (SetupException e) {
                            setupError = e;
                            break setup;
                        } catch (HandleException e) {
                            handleError = e;
                            break;
                        }
                    }
                    Object raised;
                    try {
                        if (false) {
                            throw (SetupException) null;
                        }
                        if (false) {
                            throw (HandleException) null;
                        }
                        Optional result = (Optional) outcome;
                        // A clean step goes straight to the next pass without any unwinding.
                        if (!result.isPresent()) {
                            continue;
                        }
                        // As in execute, codes outside RecoverableErrors end the run with the
                        // step's start position.
                        if (!RecoverableErrors.codes.contains(result.get())) {
                            FailureStage stage = FailureStage.EXECUTION;
                            ErrorCode errorCode = (ErrorCode) result.get();
                            throw new VmExecutionException(stage, errorCode, position);
                        }
                        raised = result.get();
                    } catch (SetupException e) {
                        setupError = e;
                        break setup;
                    } catch (HandleException e) {
                        handleError = e;
                        break;
                    }
                    long[] terms = {};
                    long term0 = terms[0];
                    long term1 = terms[1];
                    long term2 = terms[2];
                    long term3 = terms[3];
                    long term4 = terms[4];
                    long term5 = terms[5];
                    long term6 = terms[6];
                    long term7 = terms[7];
                    long combined = (~term0 & term1 | term2) + (term0 & term3 | term4) - term5 + term6;
                    long remainder = term7 % 988992210L;
                    try {
                        if (false) {
                            throw (SetupException) null;
                        }
                        if (false) {
                            throw (HandleException) null;
                        }
                        // Unwinding uses the reader's position after the failing step, like
                        // execute.
                        long errorPosition = machine.reader.position();
                        long kind;
                        do {
                            try {
                                if (false) {
                                    throw (FrameException) null;
                                }
                                kind = machine.frames.pop().kind;
                            } catch (FrameException e) {
                                FailureStage stage = FailureStage.EXECUTION;
                                ErrorCode errorCode = (ErrorCode) raised;
                                throw new VmExecutionException(stage, errorCode, errorPosition);
                            }
                            Optional pending = machine.pendingError();
                            if (pending.isPresent() && pending.get() == ErrorCode.ABORTED) {
                                FailureStage stage = FailureStage.EXECUTION;
                                ErrorCode errorCode = (ErrorCode) raised;
                                throw new VmExecutionException(stage, errorCode, errorPosition);
                            }
                            if (pending.isPresent()) {
                                FailureStage stage = FailureStage.EXECUTION;
                                ErrorCode errorCode = (ErrorCode) pending.get();
                                throw new VmExecutionException(stage, errorCode, errorPosition);
                            }
                        } while (kind != (combined ^ remainder));
                    } catch (SetupException e) {
                        setupError = e;
                        break setup;
                    } catch (HandleException e) {
                        handleError = e;
                        break;
                    }
                }
            }
            FailureStage handleStage = FailureStage.HANDLE;
            throw new VmExecutionException(handleStage, handleError);
        }
        FailureStage loadStage = FailureStage.LOAD;
        throw new VmExecutionException(loadStage, setupError);
    }

    /**
     * Boolean counterpart of longFlag, with last argument 1.
     */
    public Flag booleanFlag(String name, boolean defaultValue) {
        Boolean boxed = defaultValue;
        Object registry = Flag.registry;
        return new Flag(this, name, boxed, 1);
    }

    /**
     * String counterpart with last argument 3; the default is passed on without boxing.
     */
    public Flag stringFlag(String name, String defaultValue) {
        Object registry = Flag.registry;
        return new Flag(this, name, defaultValue, 3);
    }

    /**
     * Database task over the offline signals store, always returning null. With flag set, it only
     * deletes the database file through the bundle's context. Otherwise it parses every stored
     * signal, builds a report with the package name, request counts, upload time and last success
     * time, and attaches it to the cached log event. It then attaches client settings, logs event
     * 10004, deletes the stored signals and resets three counters.
     */
    @Override
    public Object map(Object obj) {
        MapBundle rVar = (MapBundle) this.target;
        boolean z = this.flag;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        // The delete path returns before any query, so nothing is read or logged.
        if (z) {
            ((Context) rVar.context).deleteDatabase("OfflineUpload.db");
            return null;
        }
        ArrayList arrayList = new ArrayList<>();
        // Reads only the serialized column of every row; the cursor is closed once the loop ends.
        Cursor cursor = db.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                // A row that fails to parse is logged and skipped, so one bad row does not stop
                // the report.
                arrayList.add(OfflineSignal.parseFrom(blob));
            } catch (ProtoParseException e) {
                int verbosity = Logger.verbosity;
                Logger.warn("Unable to deserialize proto from offline signals database:");
                Logger.warn(e.getMessage());
            }
        }
        cursor.close();
        Context offset = (Context) rVar.context;
        ParcelableBase zh = OfflineSignalsReport.newBuilder();
        String packageName = offset.getPackageName();
        // Each setter on the builder's instance is preceded by copyOnWrite, following the builder
        // pattern used throughout this method.
        zh.copyOnWrite();
        ((OfflineSignalsReport) zh.instance).setPackageName(packageName);
        String model = Build.MODEL;
        zh.copyOnWrite();
        ((OfflineSignalsReport) zh.instance).setModel();
        int i = 0;
        // The statistics read by index here are 0 for failed, 1 for total and 3 for completed
        // requests, matching the variable names. Index 2 is read through a cursor below.
        int failedCount = Assertions2.getStatistic(db, 0);
        zh.copyOnWrite();
        ((OfflineSignalsReport) zh.instance).setFailedRequestCount(failedCount);
        zh.copyOnWrite();
        ((OfflineSignalsReport) zh.instance).addAllSignals(arrayList);
        int totalCount = Assertions2.getStatistic(db, 1);
        zh.copyOnWrite();
        ((OfflineSignalsReport) zh.instance).setTotalRequestCount(totalCount);
        int completedCount = Assertions2.getStatistic(db, 3);
        zh.copyOnWrite();
        ((OfflineSignalsReport) zh.instance).setCompletedRequestCount(completedCount);
        AppGlobals.instance.clock.getClass();
        // Upload time is the wall clock in milliseconds. The clock object is only null-checked
        // through getClass.
        long duration = System.currentTimeMillis();
        zh.copyOnWrite();
        ((OfflineSignalsReport) zh.instance).setUploadTime(duration);
        Cursor cursor2 = Assertions2.queryStatistic(db, 2);
        long durationMs;
        // With no row for that statistic, 0 is reported as the last success time.
        if (cursor2.getCount() > 0) {
            cursor2.moveToNext();
            durationMs = cursor2.getLong(cursor2.getColumnIndexOrThrow("value"));
        } else {
            durationMs = 0L;
        }
        cursor2.close();
        zh.copyOnWrite();
        ((OfflineSignalsReport) zh.instance).setLastSuccessfulRequestTime(durationMs);
        OfflineSignalsReport report = (OfflineSignalsReport) zh.build();
        int size = arrayList.size();
        // Finds the newest timestamp among signals with status 2. For statuses and times (2, 100),
        // (1, 300) and (2, 250) the result is 250. If none qualifies the value stays 0 and the
        // stored statistic is left unchanged.
        long lastSuccessfulRequestTime = 0L;
        for (int i2 = 0; i2 < size; i2++) {
            OfflineSignal signal = (OfflineSignal) arrayList.get(i2);
            if (signal.getStatus() == 2 && signal.getTimestamp() > lastSuccessfulRequestTime) {
                lastSuccessfulRequestTime = signal.getTimestamp();
            }
        }
        // Only a found success updates last_successful_request_time, so the report built above
        // still carries the value read earlier.
        if (lastSuccessfulRequestTime != 0L) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("value", Long.valueOf(lastSuccessfulRequestTime));
            db.update("offline_signal_statistics", contentValues, "statistic_name = 'last_successful_request_time'", null);
        }
        Cache cache = (Cache) rVar.logger;
        // Under the cache's lock, and only when it is enabled, the report goes into the event. A
        // NullPointerException there is sent to the crash reporter rather than stopping the
        // upload.
        synchronized (cache) {
            if (cache.enabled) {
                try {
                    ParcelableBase eventBuilder = cache.builder;
                    eventBuilder.copyOnWrite();
                    ((AdLogEvent) eventBuilder.instance).setOfflineReport(report);
                } catch (NullPointerException e) {
                    AppGlobals.instance.crashReporter.recordException("AdMobClearcutLogger.modify", e);
                }
            }
        }
        // Client settings come from the config in the bundle: batch size, retry limit and an
        // enabled state.
        OfflineConfig config = (OfflineConfig) rVar.config;
        ParcelableBase settingsBuilder = OfflineSettings.newBuilder();
        int batchSize = config.batchSize;
        settingsBuilder.copyOnWrite();
        ((OfflineSettings) settingsBuilder.instance).setBatchSize(batchSize);
        int maxRetries = config.maxRetries;
        settingsBuilder.copyOnWrite();
        ((OfflineSettings) settingsBuilder.instance).setMaxRetries(maxRetries);
        // enabledState is 0 (the value of i) when config.enabled is true and 2 when it is false.
        int enabledState = true != config.enabled ? 2 : i;
        settingsBuilder.copyOnWrite();
        ((OfflineSettings) settingsBuilder.instance).setEnabledState(enabledState);
        OfflineSettings settings = (OfflineSettings) settingsBuilder.build();
        // Same locking and error handling as above. The event's client info is rebuilt with the
        // settings and put back into the event.
        synchronized (cache) {
            if (cache.enabled) {
                try {
                    ParcelableBase eventBuilder = cache.builder;
                    ParcelableBase infoBuilder = (ClientInfoBuilder) ((AdLogEvent) eventBuilder.instance).getClientInfo().toBuilder();
                    infoBuilder.copyOnWrite();
                    ((ClientInfo) infoBuilder.instance).setSettings(settings);
                    eventBuilder.copyOnWrite();
                    ((AdLogEvent) eventBuilder.instance).setClientInfo((ClientInfo) infoBuilder.build());
                } catch (NullPointerException e) {
                    AppGlobals.instance.crashReporter.recordException("AdMobClearcutLogger.modify", e);
                }
            }
        }
        // Logged before the deletes below, so if logEvent throws, the stored signals and counters
        // stay for a later run.
        cache.logEvent(10004);
        db.delete("offline_signal_contents", null, null);
        // Only these three counters are reset; last_successful_request_time carries over between
        // uploads.
        Assertions2.resetStatistic(db, "failed_requests");
        Assertions2.resetStatistic(db, "total_requests");
        Assertions2.resetStatistic(db, "completed_requests");
        return null;
    }

    /**
     * Does nothing once the request's status reports cancellation. Otherwise it turns the bundle's
     * ad types, network state and connection data into a SignalsTask and hands it to the request's
     * executor.
     */
    @Override
    public void onSignalsBundle(Object obj) {
        SignalsRequest request = (SignalsRequest) this.target;
        Bundle result = (Bundle) obj;
        if (!((RequestStatus) request.status).isCancelled()) {
            // ad_types may be a List or a String array. Anything else, including a missing key,
            // counts as an empty list, and non-string items are dropped.
            Object adTypes = result.get("ad_types");
            List stringList;
            collected: {
                List rawList;
                if (adTypes instanceof List) {
                    rawList = (List) adTypes;
                } else {
                    if (!(adTypes instanceof String[])) {
                        stringList = Collections.EMPTY_LIST;
                        break collected;
                    }
                    rawList = Arrays.asList((String[]) adTypes);
                }
                ArrayList filtered = new ArrayList<>(rawList.size());
                for (Object item : rawList) {
                    if (item instanceof String) {
                        filtered.add((String) item);
                    }
                }
                // The filtered names are wrapped read-only before being mapped to formats.
                stringList = Collections.unmodifiableList(filtered);
            }
            ArrayList ad = new ArrayList<>();
            for (String adType : (List<String>) stringList) {
                AdFormat format;
                // An unknown name maps to AD_FORMAT_TYPE_UNSPECIFIED rather than being dropped, so
                // there is one format per string.
                switch (adType) {
                    case "banner":
                        format = AdFormat.BANNER;
                        break;
                    case "native":
                        format = AdFormat.NATIVE_APP_INSTALL;
                        break;
                    case "rewarded":
                        format = AdFormat.REWARD_BASED_VIDEO_AD;
                        break;
                    case "interstitial":
                        format = AdFormat.INTERSTITIAL;
                        break;
                    default:
                        format = AdFormat.AD_FORMAT_TYPE_UNSPECIFIED;
                        break;
                }
                ad.add(format);
            }
            // Reads active_network_state from the network bundle inside the device bundle,
            // defaulting to -1. Values absent from NETWORK_STATES give UNSPECIFIED.
            int activeState = Checks.getBundle("network", Checks.getBundle("device", result)).getInt("active_network_state", -1);
            NetworkState networkState = (NetworkState) SignalsRequest.NETWORK_STATES.get(activeState, NetworkState.UNSPECIFIED);
            ParcelableBase zh = NetworkInfo.newBuilder();
            // A missing cnt defaults to -2, which counts as connected with connection type 1.
            int cnt = result.getInt("cnt", -2);
            int networkType = result.getInt("", 0);
            int networkClass = 2;
            // -1 means no connection: state 2, with neither a connection type nor a network class
            // set.
            if (cnt == -1) {
                request.connectionState = 2;
            } else {
                request.connectionState = 1;
                // When connected, cnt 0 gives connection type 2, cnt 1 gives 3, and any other
                // value gives 1.
                if (cnt != 0) {
                    if (cnt != 1) {
                        zh.copyOnWrite();
                        ((NetworkInfo) zh.instance).setConnectionType(1);
                    } else {
                        zh.copyOnWrite();
                        ((NetworkInfo) zh.instance).setConnectionType(3);
                    }
                } else {
                    zh.copyOnWrite();
                    ((NetworkInfo) zh.instance).setConnectionType(2);
                }
                // The type codes group into classes. 1, 2, 4, 7, 11 and 16 keep 2; 3, 5, 6, 8, 9,
                // 10, 12, 14, 15 and 17 give 3; 13 gives 4; every other value, including the
                // default 0, gives 1.
                switch (networkType) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                    case 16:
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        networkClass = 3;
                        break;
                    case 13:
                        networkClass = 4;
                        break;
                    default:
                        networkClass = 1;
                        break;
                }
                zh.copyOnWrite();
                ((NetworkInfo) zh.instance).setNetworkClass(networkClass);
            }
            NetworkInfo network = (NetworkInfo) zh.build();
            // The task takes this wrapper as owner and a copy of flag as it is now, so later
            // changes to flag do not reach it.
            boolean ss = this.flag;
            SignalsTask task = new SignalsTask();
            task.owner = this;
            task.flag = ss;
            task.adFormats = ad;
            task.networkInfo = network;
            task.networkState = networkState;
            ((AdCallback) request.executor).execute(task);
        }
    }

    /**
     * On failure it only logs a warning; no task is created or executed.
     */
    @Override
    public void onSignalsFailed(Throwable th) {
        int verbosity = Logger.verbosity;
        Logger.warn("Failed to get signals bundle");
    }

    /**
     * Sets all three fields as given, for roles whose target is built elsewhere, such as an
     * activity for the ad callback or a Context for createService.
     */
    public MultiRoleWrapper(Object target, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Uri role with type fixed at 14; the third parameter is not stored.
     */
    public MultiRoleWrapper(Uri uri, boolean flag, boolean ignored) {
        this.type = 14;
        this.target = uri;
        this.flag = flag;
    }

    /**
     * Crypto role with type 8. isRtlText null-checks this target before scanning.
     */
    public MultiRoleWrapper(Crypto crypto, boolean flag) {
        this.type = 8;
        this.target = crypto;
        this.flag = flag;
    }
}
