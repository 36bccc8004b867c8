/*
 * Serves as one listener object shared by many callback interfaces; the int type chosen at
 * construction decides what target is and how each callback uses it. The ad and status callbacks
 * cast target to a game activity, or to a wrapper holding one, and resume, restart or advance its
 * round unless the activity is finishing. The latch callbacks count down a CountDownLatch target,
 * the fling methods drive a RecyclerView, loadActivities reads rows through a database target, and
 * updatePrices fills a subscription screen with billing prices. Callers must pair each type with
 * the matching target class, because the methods cast target without checking it.
 */
package unnamed;

import android.database.Cursor;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.Ads.Ad_Listener_Plus;
import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Alphabet.Alphabet_Order_Letter_Of_Word;
import com.prisavan.learnarabic.Alphabet.Find_Alphabet;
import com.prisavan.learnarabic.Alphabet.Missing_Letter;
import com.prisavan.learnarabic.Alphabet.Sort_Same_Letters_of_Word;
import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity;
import com.prisavan.learnarabic.Animals.Animals_Balloon;
import com.prisavan.learnarabic.Animals.Chose_Word_By_Image;
import com.prisavan.learnarabic.Billing.Sub_Final_buy;
import com.prisavan.learnarabic.Colors.Choose_The_Color;
import com.prisavan.learnarabic.Colors.Color_Balloon;
import com.prisavan.learnarabic.Colors.Color_Train;
import com.prisavan.learnarabic.Colors.Colors;
import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import com.prisavan.learnarabic.Fruits.Fruits;
import com.prisavan.learnarabic.Fruits.Fruits_Drag_And_Drop;
import com.prisavan.learnarabic.Fruits.Shoot_the_fruit;
import com.prisavan.learnarabic.MainActivity_plus;
import com.prisavan.learnarabic.Numbers.Bee_Houses_Numbers;
import com.prisavan.learnarabic.Numbers.How_Many_Ducks;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MultiCallbackListener implements Ad_Listener_Plus, ClickReceiver, PageChangeCallback, OnSuccessCallback, OnCanceledCallback, OnFailureCallback, FlingTarget, OnCompleteCallback {
    /**
     * Its class depends on type. Callbacks cast it directly, so a mismatched type and target fail
     * with ClassCastException when that callback fires.
     */
    public final Object target;
    public final int type;

    /**
     * Type 20 gets a MutableStateFlow starting at false and type 26 an empty LinkedHashSet. Every
     * other type gets a CountDownLatch with count 1, which onResult, onComplete or onError
     * releases.
     */
    public MultiCallbackListener(int i) {
        this.type = i;
        switch (i) {
            case 20:
                this.target = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
                return;
            case 26:
                this.target = new LinkedHashSet();
                return;
            default:
                this.target = new CountDownLatch(1);
                return;
        }
    }

    /**
     * Type 12 always wraps the given EditText in a new EmojiEditTextHelper.
     */
    public MultiCallbackListener(EditText text) {
        this.type = 12;
        this.target = new androidx.emoji2.viewsintegration.EmojiEditTextHelper(text);
    }

    /**
     * Stores the caller's target as given; its class must match what the callbacks for type i cast
     * it to.
     */
    public MultiCallbackListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void Ad_Listener_Plus_Callback_Plus(int i) {
        // Type 1 reacts only to code 4. The other branches react only to codes 6 and 3.
        switch (this.type) {
            case 1:
                All_Alphabet_Activity all_alphabet_activity = (All_Alphabet_Activity) ((DelayedRunnable) this.target).activity;
                // Records the ad container's current height in tempIndex when it differs from the
                // stored one, e.g. a height going from 0 to 150 stores 150.
                if (i == 4 && !all_alphabet_activity.isFinishing() && all_alphabet_activity.tempIndex != all_alphabet_activity.adsContainer.getHeight()) {
                    all_alphabet_activity.tempIndex = all_alphabet_activity.adsContainer.getHeight();
                    return;
                }
                return;
            default:
                // Every type without its own label here, such as 2 or 12, is treated as a
                // CallbackWrapper around a Sort_Same_Letters_of_Word, which starts a new round.
                if (i == 6 || i == 3) {
                    Sort_Same_Letters_of_Word sort_Same_Letters_of_Word = (Sort_Same_Letters_of_Word) ((CallbackWrapper) this.target).payload;
                    int i2 = Sort_Same_Letters_of_Word.defaultIndex;
                    sort_Same_Letters_of_Word.startNewRound();
                    return;
                }
                return;
            case 3:
                if (i == 6 || i == 3) {
                    // Type 3's wrapper holds an Animals_Balloon, whose scene restarts.
                    Animals_Balloon animals_Balloon = (Animals_Balloon) ((CallbackWrapper) this.target).payload;
                    int i3 = Animals_Balloon.INITIAL_STATE;
                    animals_Balloon.restartScene();
                    return;
                }
                return;
            case 22:
                if (i == 6 || i == 3) {
                    // Type 22's target is an ActionListener whose target is passed to the static
                    // fish-out animation.
                    Missing_Letter.animateFishOut((Missing_Letter) ((ActionListener) this.target).target);
                    return;
                }
                return;
        }
    }

    @Override
    public void onStatus(int i) {
        // Each branch first returns if its activity is finishing or detached. Most branches act
        // only on code 2; types 2 and 8 also handle code 1.
        switch (this.type) {
            case 2:
                Alphabet_Order_Letter_Of_Word alphabet_Order_Letter_Of_Word = (Alphabet_Order_Letter_Of_Word) this.target;
                if (alphabet_Order_Letter_Of_Word.isFinishing()) {
                    return;
                }
                // Touch is turned off for every code before the code is checked.
                alphabet_Order_Letter_Of_Word.canTouch = false;
                if (i == 1) {
                    // Removes any view still tagged with lottieTag before adding and playing
                    // winAnimationView.
                    View view = alphabet_Order_Letter_Of_Word.parentLayout.findViewWithTag(alphabet_Order_Letter_Of_Word.lottieTag);
                    if (view != null) {
                        alphabet_Order_Letter_Of_Word.parentLayout.removeView(view);
                    }
                    alphabet_Order_Letter_Of_Word.parentLayout.addView(alphabet_Order_Letter_Of_Word.winAnimationView);
                    alphabet_Order_Letter_Of_Word.winAnimationView.playAnimation();
                }
                if (i == 2) {
                    // If no interstitial is showing, one is shown with a ComponentDispatcher of
                    // kind 3 wrapping this listener. If one is already showing, the next round
                    // starts at once.
                    if (!alphabet_Order_Letter_Of_Word.interstitialAd.is_showing_ads) {
                        alphabet_Order_Letter_Of_Word.interstitialAd.show_ads(alphabet_Order_Letter_Of_Word, new ComponentDispatcher(3, this));
                        return;
                    } else {
                        alphabet_Order_Letter_Of_Word.startRound();
                        return;
                    }
                }
                return;
            case 5:
                Bee_Houses_Numbers bee_Houses_Numbers = (Bee_Houses_Numbers) this.target;
                if (bee_Houses_Numbers.isFinishing()) {
                    return;
                }
                // Starts the bee group sound for any code, passing true and the volume for 50.
                SoundManager soundManager = SoundManager.getInstance();
                SoundManager.getInstance().getClass();
                soundManager.play(bee_Houses_Numbers, R.raw.bees_group, true, SoundManager.volumeOf(50));
                return;
            case 6:
                Choose_The_Color choose_The_Color2 = (Choose_The_Color) this.target;
                // Only code 2 re-enables touch and restarts the idle countdown.
                if (!choose_The_Color2.isFinishing() && i == 2) {
                    choose_The_Color2.touchEnabled = true;
                    choose_The_Color2.startIdleCountdown();
                    return;
                }
                return;
            case 7:
                Chose_Word_By_Image chose_Word_By_Image = (Chose_Word_By_Image) this.target;
                // Only code 2 restarts the countdown.
                if (chose_Word_By_Image.isFinishing() || i != 2) {
                    return;
                }
                int i2 = Chose_Word_By_Image.INITIAL_STATE;
                chose_Word_By_Image.startCountdown();
                return;
            case 8:
                Color_Balloon color_Balloon = (Color_Balloon) this.target;
                if (color_Balloon.isFinishing()) {
                    return;
                }
                // Code 1 swaps in and plays the lottie view, much as type 2 does; code 2 either
                // shows an interstitial or starts the game.
                if (i == 1) {
                    View view2 = color_Balloon.parentLayout.findViewWithTag(color_Balloon.lottieViewKey);
                    if (view2 != null) {
                        color_Balloon.parentLayout.removeView(view2);
                    }
                    color_Balloon.parentLayout.addView(color_Balloon.lottieView);
                    color_Balloon.lottieView.playAnimation();
                } else if (i == 2) {
                    if (!color_Balloon.interstitialAd.is_showing_ads) {
                        // The ComponentDispatcher here is of kind 9, not 3.
                        color_Balloon.interstitialAd.show_ads(color_Balloon, new ComponentDispatcher(9, this));
                        return;
                    } else {
                        int i3 = Color_Balloon.INITIAL_VALUE;
                        color_Balloon.startGame();
                        return;
                    }
                }
                return;
            case 9:
                Color_Train color_Train = (Color_Train) this.target;
                if (color_Train.isFinishing()) {
                    return;
                }
                // Any code restarts the train motion and wheels, increments autoRestarting and
                // restarts the countdown.
                Color_Train.startTrainMove(color_Train);
                color_Train.autoRestarting++;
                Color_Train.trainWheelsD(color_Train);
                color_Train.startCountdown();
                return;
            case 10:
                Colors colors = (Colors) this.target;
                if (colors.isFinishing()) {
                    return;
                }
                // Any code re-enables interaction.
                colors.interactionEnabled = true;
                return;
            default:
                // Reached by any type without its own label, so such a target must be a
                // Shoot_the_fruit. This branch ignores i. canShoot is set before the round is
                // prepared and started.
                Shoot_the_fruit shoot_the_fruit = (Shoot_the_fruit) this.target;
                if (shoot_the_fruit.isFinishing()) {
                    return;
                }
                shoot_the_fruit.canShoot = true;
                shoot_the_fruit.initFruitList();
                shoot_the_fruit.startArrowAnimation();
                return;
            case 13:
                Find_Alphabet find_Alphabet = (Find_Alphabet) this.target;
                // Besides needing code 2, this branch returns once stopped is set.
                if (find_Alphabet.isFinishing() || find_Alphabet.stopped || i != 2) {
                    return;
                }
                // The drag origin is the horizontal centre and bottom edge of letter1, e.g. a
                // 120x80 letter gives (60, 80).
                find_Alphabet.dragStartX = find_Alphabet.letter1.getWidth() / 2.0f;
                find_Alphabet.dragStartY = find_Alphabet.letter1.getHeight();
                // The directions and the first letter are heard: the bee can be dragged, as after
                // the letter of every later round.
                find_Alphabet.touchEnabled = true;
                SoundManager beeSoundManager = SoundManager.getInstance();
                SoundManager.getInstance().getClass();
                beeSoundManager.play(find_Alphabet, R.raw.animals_effect_bee_s, true, SoundManager.volumeOf(50));
                return;
            case 14:
                // Type 14's target is an AnswerAnimationListener whose fragment supplies the
                // activity, which is assumed to be an All_Alphabet_Activity.
                BaseFragment baseFragment = ((AnswerAnimationListener) this.target).fragment;
                if (baseFragment.getActivity() == null || baseFragment.getActivity().isFinishing() || i != 2) {
                    return;
                }
                All_Alphabet_Activity all_Alphabet_Activity = (All_Alphabet_Activity) baseFragment.getActivity();
                if (all_Alphabet_Activity != null) {
                    all_Alphabet_Activity.flyStarToStar7();
                    return;
                }
                return;
            case 15:
                // Unlike types 14 and 16, this branch checks neither the finishing state nor the
                // code; only a null activity is skipped.
                All_Animals_Activity all_Animals_Activity = (All_Animals_Activity) ((AnimalsChoseWordByImageFragment) this.target).getActivity();
                if (all_Animals_Activity != null) {
                    all_Animals_Activity.animateStarToFourth();
                    return;
                }
                return;
            case 16:
                BaseFragment baseFragment2 = ((DelayedRetryTask) this.target).target;
                // Also requires the fragment to be added.
                if (baseFragment2.getActivity() == null || baseFragment2.getActivity().isFinishing() || i != 2 || !baseFragment2.isAdded()) {
                    return;
                }
                All_Fruits_Activity all_Fruits_Activity = (All_Fruits_Activity) baseFragment2.getActivity();
                if (all_Fruits_Activity != null) {
                    all_Fruits_Activity.animateStarToTarget();
                    return;
                }
                return;
            case 17:
                Fruits fruits = (Fruits) this.target;
                if (fruits.isFinishing() || i != 2) {
                    return;
                }
                // At the last word, where currentIndex is at least wordCount - 1, autoplay stops
                // and both navigation buttons are shown. Otherwise the next word is shown: e.g.
                // with wordCount 10, index 8 moves to 9, and the next call at 9 stops.
                if (fruits.currentIndex >= fruits.wordCount - 1) {
                    fruits.autoPlaying = false;
                    fruits.updatePlayIcon();
                    fruits.nextButton.setVisibility(View.VISIBLE);
                    fruits.backButton.setVisibility(View.VISIBLE);
                    return;
                }
                fruits.currentIndex++;
                fruits.showWord();
                return;
            case 18:
                Fruits_Drag_And_Drop fruits_Drag_And_Drop = (Fruits_Drag_And_Drop) this.target;
                if (fruits_Drag_And_Drop.isFinishing() || i != 2) {
                    return;
                }
                // The touch offset is half of topImage1's width and height, e.g. 200x100 gives
                // (100, 50). The hint timer starts before touch is enabled.
                fruits_Drag_And_Drop.touchOffsetX = fruits_Drag_And_Drop.topImage1.getWidth() / 2.0f;
                fruits_Drag_And_Drop.touchOffsetY = fruits_Drag_And_Drop.topImage1.getHeight() / 2.0f;
                fruits_Drag_And_Drop.startHintTimer();
                fruits_Drag_And_Drop.touchEnabled = true;
                return;
            case 19:
                // Type 19's target is an IdleCountdownTimer holding the activity.
                How_Many_Ducks how_Many_Ducks = (How_Many_Ducks) ((IdleCountdownTimer) this.target).activity;
                if (how_Many_Ducks.isFinishing() || i != 2) {
                    return;
                }
                int i4 = How_Many_Ducks.DEFAULT_STATE;
                // Cancels and clears any running countdown before the duck animation and the new
                // timer start; remainingTime is increased by one first.
                CountDownTimer countDownTimer = how_Many_Ducks.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    how_Many_Ducks.countDownTimer = null;
                }
                How_Many_Ducks.startDuckAnimation(how_Many_Ducks);
                how_Many_Ducks.remainingTime++;
                how_Many_Ducks.startTimer();
                return;
            case 23:
                com.prisavan.learnarabic.Numbers.Number number = (com.prisavan.learnarabic.Numbers.Number) this.target;
                if (number.isFinishing()) {
                    return;
                }
                int i6 = com.prisavan.learnarabic.Numbers.Number.DEFAULT_INDEX;
                // Advances only while both isTopResumed and autoPlaying are set. From 18 it shows 19. At 19
                // or above it greys the autoplay button and refreshes navigation instead.
                if (number.isTopResumed && number.autoPlaying) {
                    int i7 = number.currentNumber;
                    AppConstants.ensureInitialized();
                    if (i7 < 19) {
                        number.showNumberLayout(++number.currentNumber);
                        return;
                    }
                    number.autoPlayButton.setColorFilter(number.getColor(R.color.color_tint_grey));
                    number.autoPlayButton.setBackgroundResource(R.drawable.btn_back_home_square_gray_line);
                    number.updateNavigationButtons();
                    return;
                }
                return;
        }
    }

    /**
     * onResult, onComplete and onError each count the latch down once. With the default count of
     * 1, the first of them releases any waiter, and later calls find the count already at zero and
     * change nothing.
     */
    @Override
    public void onResult(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onComplete() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onError(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Flings along the one axis the layout manager scrolls, preferring vertical when both are
     * allowed. It returns false without touching the view when neither axis scrolls or the
     * velocity truncates to 0, e.g. 0.7f becomes 0.
     */
    @Override
    public boolean startFling(float f) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        int velocityY;
        int velocityX;
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            velocityY = (int) f;
            velocityX = 0;
        } else if (recyclerView.getLayoutManager().canScrollHorizontally()) {
            velocityX = (int) f;
            velocityY = 0;
        } else {
            velocityX = 0;
            velocityY = 0;
        }
        if (velocityX == 0 && velocityY == 0) {
            return false;
        }
        // Any scroll in progress is stopped before the new fling starts.
        recyclerView.stopScroll();
        return recyclerView.fling(velocityX, velocityY);
    }

    /**
     * Uses the scaled vertical or horizontal scroll factor for the scrolling axis and returns it
     * negated; the result is 0 when neither axis scrolls.
     */
    @Override
    public float getScrollFactor() {
        float f;
        RecyclerView recyclerView = (RecyclerView) this.target;
        if (recyclerView.getLayoutManager().canScrollVertically()) {
            f = android.view.ViewConfiguration.get(recyclerView.getContext()).getScaledVerticalScrollFactor();
        } else if (recyclerView.getLayoutManager().canScrollHorizontally()) {
            f = android.view.ViewConfiguration.get(recyclerView.getContext()).getScaledHorizontalScrollFactor();
        } else {
            return 0.0f;
        }
        return -f;
    }

    /**
     * onScrolled, onIndexChanged and onStateChanged do nothing for any type.
     */
    @Override
    public void onScrolled(int i, float f) {
    }

    @Override
    public void onIndexChanged(int i) {
    }

    @Override
    public void onStateChanged(int i) {
    }

    @Override
    public void stopFling() {
        ((RecyclerView) this.target).stopScroll();
    }

    /**
     * Synchronized on this listener; it expects the LinkedHashSet target that type 26 creates.
     */
    public synchronized void removeSubscriber(Object subscriber) {
        ((LinkedHashSet) this.target).remove(subscriber);
    }

    /**
     * Reads every row of the activity table, in cursor order, into ActivityEntity objects; target
     * must be a DatabaseBase, whose assertNotMainThread runs before the query.
     */
    public ArrayList loadActivities() {
        ArrayList arrayList;
        SqlQuery query = SqlQuery.acquire(0, "select * from activity ");
        DatabaseBase databaseBase = (DatabaseBase) this.target;
        databaseBase.assertNotMainThread();
        Cursor cursor = databaseBase.query(query);
        try {
            // Column indices are resolved once before the loop; a missing column makes
            // getColumnIndexOrThrow fail before any row is read.
            int idActivityIndex = CursorHelper.getColumnIndexOrThrow(cursor, "id_activity");
            int idSectionIndex = CursorHelper.getColumnIndexOrThrow(cursor, "id_section_activity");
            int photoPathIndex = CursorHelper.getColumnIndexOrThrow(cursor, "photo_path_activity");
            int nameIndex = CursorHelper.getColumnIndexOrThrow(cursor, "name_activity");
            int dirIndex = CursorHelper.getColumnIndexOrThrow(cursor, "dir_activity");
            int indexShowIndex = CursorHelper.getColumnIndexOrThrow(cursor, "index_show_activity");
            int indexAllIndex = CursorHelper.getColumnIndexOrThrow(cursor, "index_all");
            int visibilityIndex = CursorHelper.getColumnIndexOrThrow(cursor, "visibility_status");
            int typeIndex = CursorHelper.getColumnIndexOrThrow(cursor, "activity_type");
            // The list is sized to the row count, so an empty table yields an empty list.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ActivityEntity activityEntity = new ActivityEntity();
                activityEntity.setIdActivity(cursor.getInt(idActivityIndex));
                activityEntity.setIdSectionActivity(cursor.getInt(idSectionIndex));
                activityEntity.setPhotoPathActivity(cursor.getString(photoPathIndex));
                activityEntity.setNameActivity(cursor.getString(nameIndex));
                activityEntity.setDirActivity(cursor.getString(dirIndex));
                activityEntity.setIndexShowActivity(cursor.getInt(indexShowIndex));
                activityEntity.setIndexAll(cursor.getInt(indexAllIndex));
                activityEntity.setVisibilityStatus(cursor.getInt(visibilityIndex));
                activityEntity.setActivityType(cursor.getInt(typeIndex));
                arrayList.add(activityEntity);
            }
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            cursor.close();
            query.release();
        }
        return arrayList;
    }

    @Override
    public void onEvent(ConfigTask configTask) {
        // Stores true under subscribeToTopic only when the task succeeded and the activity is
        // still alive.
        MainActivity_plus mainActivity_plus = (MainActivity_plus) this.target;
        if (configTask.isSuccessful() && !mainActivity_plus.isFinishing()) {
            Analytics.getInstance(mainActivity_plus).getClass();
            Analytics.putBoolean("subscribeToTopic", true);
        }
    }

    public void updatePrices(BillingResult errorCode, CallbackDispatcher2 callbackDispatcher2) {
        List list = (List) callbackDispatcher2.target;
        Sub_Final_buy sub_Final_buy = (Sub_Final_buy) ((SubscriptionActivityHolder) this.target).activity;
        // Nothing changes unless the response code is 0 and callbackDispatcher2.target holds a
        // non-empty product list.
        if (sub_Final_buy.isFinishing() || errorCode.responseCode != 0 || list == null || list.isEmpty()) {
            return;
        }
        // The activity's productDetailsList is replaced by the new list.
        sub_Final_buy.productDetailsList.clear();
        sub_Final_buy.productDetailsList.addAll(list);
        try {
            for (int i = 0; i < sub_Final_buy.productDetailsList.size(); i++) {
                // Each product's price comes from the first pricing phase of its first phase list:
                // b is divided by 1,000,000 and formatted with two decimals in the default locale,
                // then c is appended. For example, a monthly b of 4990000 shows "4.99" followed by
                // c and the month string.
                String productId = ((ProductDetails) sub_Final_buy.productDetailsList.get(i)).c;
                int state = AppConstants.state;
                if (productId.equals("prisavan_learn_monthly")) {
                    String str = String.format("%.2f", Float.valueOf(((PricingPhase) ((PricingPhaseList) ((ProductDetails) sub_Final_buy.productDetailsList.get(i)).h.get(0)).pricingPhases.list.get(0)).b / 1000000.0f)) + ((PricingPhase) ((PricingPhaseList) ((ProductDetails) sub_Final_buy.productDetailsList.get(i)).h.get(0)).pricingPhases.list.get(0)).c + sub_Final_buy.getString(R.string.month);
                    sub_Final_buy.runOnUiThread(new UpdateTextRunnable(sub_Final_buy, str, 0));
                } else if (((ProductDetails) sub_Final_buy.productDetailsList.get(i)).c.equals("prisavan_learn_annually")) {
                    // The annual price is shown per month: b of 59990000 gives 59.99 / 12 =
                    // 4.999..., formatted as "5.00". The yearly value f and the phase's a string
                    // are also posted to the screen.
                    float f = ((PricingPhase) ((PricingPhaseList) ((ProductDetails) sub_Final_buy.productDetailsList.get(i)).h.get(0)).pricingPhases.list.get(0)).b / 1000000.0f;
                    String str = String.format("%.2f", Float.valueOf((((PricingPhase) ((PricingPhaseList) ((ProductDetails) sub_Final_buy.productDetailsList.get(i)).h.get(0)).pricingPhases.list.get(0)).b / 1000000.0f) / 12.0f)) + ((PricingPhase) ((PricingPhaseList) ((ProductDetails) sub_Final_buy.productDetailsList.get(i)).h.get(0)).pricingPhases.list.get(0)).c + sub_Final_buy.getString(R.string.month);
                    String str2 = ((PricingPhase) ((PricingPhaseList) ((ProductDetails) sub_Final_buy.productDetailsList.get(i)).h.get(0)).pricingPhases.list.get(0)).a;
                    sub_Final_buy.runOnUiThread(new UpdateLabelRunnable(sub_Final_buy, str, 0));
                    sub_Final_buy.runOnUiThread(new BalloonHitAction(14, sub_Final_buy, str2, false));
                    sub_Final_buy.runOnUiThread(new RefreshRunnable(1, sub_Final_buy));
                    sub_Final_buy.runOnUiThread(new VolumeUpdateTask(sub_Final_buy, f, 0));
                } else if (((ProductDetails) sub_Final_buy.productDetailsList.get(i)).c.equals("prisavan_learn_three_month")) {
                    // The three-month price is also shown per month: b of 14990000 gives 4.996...,
                    // formatted as "5.00". The UI updates for this product use index 1.
                    String str3 = String.format("%.2f", Float.valueOf((((PricingPhase) ((PricingPhaseList) ((ProductDetails) sub_Final_buy.productDetailsList.get(i)).h.get(0)).pricingPhases.list.get(0)).b / 1000000.0f) / 3.0f)) + ((PricingPhase) ((PricingPhaseList) ((ProductDetails) sub_Final_buy.productDetailsList.get(i)).h.get(0)).pricingPhases.list.get(0)).c;
                    String str4 = ((PricingPhase) ((PricingPhaseList) ((ProductDetails) sub_Final_buy.productDetailsList.get(i)).h.get(0)).pricingPhases.list.get(0)).a;
                    sub_Final_buy.runOnUiThread(new UpdateTextRunnable(sub_Final_buy, str3 + sub_Final_buy.getString(R.string.month), 1));
                    sub_Final_buy.runOnUiThread(new UpdateLabelRunnable(sub_Final_buy, str4, 1));
                }
            }
        } catch (Exception e) {
            // Any failure while reading the products, such as an empty phase list, is only logged,
            // and updates already posted stay in place.
            Log.d("here", "Exception" + e.toString());
        }
    }
}
