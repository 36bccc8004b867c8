/*
 * Runs a picture-matching memory game: a grid of face-down cards holds pairs of pictures, and the
 * player turns two at a time to find the matches. onCreate binds the sixteen card views and builds
 * the picture pool, then calls setupBoard. For the current level, setupBoard draws distinct random
 * pictures with pickRandomIndices, doubles each into a pair, and hands them to dealCards, which
 * shuffles them onto the views and records a CardItem per view in cards. onClick uses the request
 * flag as a tap lock and selection1 to hold the first pick, routing the first tap to selectCard
 * and the second to compareCards. The lifecycle methods forward to the banner and interstitial ad
 * helpers and keep progressId across recreation.
 */
package com.prisavan.learnarabic.Game;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.prisavan.learnarabic.Ads.Ads_Banner_View;
import com.prisavan.learnarabic.BabyGamesSplashActivity;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AdInterstitialHelper;
import unnamed.AppConstants;
import unnamed.AppContainer;
import unnamed.Analytics;
import unnamed.BackPressHandler;
import unnamed.CardItem;
import unnamed.ComponentDispatcher;
import unnamed.ErrorLogger2;
import unnamed.FlipBackListener;
import unnamed.FlipFrontListener;
import unnamed.GameAnimatorListener;
import unnamed.ImageLoader;
import unnamed.ImageRequestBuilder2;
import unnamed.LocaleUtils;
import unnamed.LocalizedActivity;
import unnamed.PairCheckListener;
import unnamed.SelectBackListener;
import unnamed.SoundManager;
import unnamed.SoundPlayer;
import unnamed.TouchInterceptor;

/*
 * ---------------------------------------------------------------------------------------------
 * Activity: Kids_Memory_Games
 * Extends : LocalizedActivity
 *
 * Description:
 * يُدير هذا النشاط لعبة "التطابق" التي تتطلب من الطفل إيجاد الأزواج المتشابهة من البطاقات.
 * يُوزع البطاقات على شكل شبكة، يتم توفير التفاعل مع البطاقات، ويدعم عدة مستويات صعوبة.
 * يُدير الأصوات والرسوم المتحركة، ويُظهر الإعلانات بين فترات اللعب.
 * ---------------------------------------------------------------------------------------------
 */
public class Kids_Memory_Games extends LocalizedActivity implements View.OnClickListener {

    // --- مكونات واجهة المستخدم ---
    public LinearLayout layout3, layout4; // الحاويات الرئيسية للبطاقات
    public ImageView imageView1, imageView2;
    public ImageView imageView1_1, imageView1_2, imageView1_3, imageView1_4;
    public ImageView imageView2_1, imageView2_2, imageView2_3, imageView2_4;
    public ImageView imageView3_1, imageView3_2, imageView3_3, imageView3_4;
    public ImageView imageView4_1, imageView4_2, imageView4_3, imageView4_4;
    public LottieAnimationView lav_actionBar;   // أنيميشن شريط الأدوات
    public ImageView finish;                    // زر الإنهاء
    public View touch;                          // طبقة التحكم باللمس
    public FrameLayout ads_content;

    // --- متغيرات مساعدة ---
    public int[] n;                     // مصفوفة المعرفات الأصلية للصور (من AppConstants)
    /**
     * Either restored from the "id_progress" bundle entry or taken from the id of the record that
     * saveActivity returns in onCreate; onSaveInstanceState writes it back.
     */
    public int progressId;              // معرّف العملية لتتبع التقدم

    /**
     * Holds one CardItem per dealt view, in the order dealCards walks the views array. The ints
     * that selection1 and compareCards pass around are positions in this list.
     */
    public ArrayList cards;             // قائمة لتخزين بيانات البطاقات على اللوحة
    /**
     * setupBoard sets gridSize to the pair count of the layout it deals: 3, 6 or 8.
     */
    public int level, gridSize;         // المستوى الحالي وعدد أزواج البطاقات على اللوحة
    /**
     * onCreate sets this false. onClick sets it true on any tap it accepts, and the level 0/1
     * branch of setupBoard also sets it. No method shown here clears it again after a tap.
     */
    public boolean request;             // قفل لمنع النقر أثناء الأنيميشن
    /**
     * A value of -1 means no first card is waiting. onClick stores a card index here on the first
     * tap of a pair.
     */
    public int selection1 = -1;         // فهرس البطاقة المختارة الأولى
    public int correctMatches;
    /**
     * onCreate sizes this to n.length. Each setupBoard branch overwrites only its first 3, 6 or 8
     * slots with the drawn picture ids.
     */
    public int[] selection;             // معرّفات صور الأزواج المختارة
    /**
     * setupBoard sets this to n.length, so it is the size of the pool pickRandomIndices draws
     * from, not a count of pairs on the board.
     */
    public int totalPairs;              // العدد الإجمالي للصور المتاحة

    /**
     * دالة مساعدة لتطبيق المسافات (Margins) على مجموعة من البطاقات.
     * تُقلل من تكرار الكود.
     */
    public static void applyMargins(ImageView[] cards, int horizontalMargin, int verticalMargin) {
        // Reads the LayoutParams of the first card only. That object has its margins changed and
        // is then set on every card, so cards must be non-empty and their parent must be a
        // LinearLayout, or the cast fails. For example, at density 2.0 a 70dp horizontal margin
        // gives 140px on both the left and right of each card.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cards[0].getLayoutParams();
        layoutParams.leftMargin = horizontalMargin;
        layoutParams.rightMargin = horizontalMargin;
        layoutParams.topMargin = verticalMargin;
        layoutParams.bottomMargin = verticalMargin;
        for (int i = 0; i < cards.length; i++) {
            cards[i].setLayoutParams(layoutParams);
        }
    }

    /**
     * يبحث عن فهرس بطاقة معينة داخل قائمة البطاقات (cards)، بناءً على مرجع ImageView الخاص بها.
     */
    public final int indexOfCard(ImageView view) {
        // Matches by reference, not by id. The result is the view's position in cards, which is
        // the position it was dealt at.
        for (int i = 0; i < cards.size(); i++) {
            if (((CardItem) cards.get(i)).view == view) {
                return i;
            }
        }
        // Returns 0 when no CardItem holds the view, the same value as a match on the first item.
        return 0;
    }

    /**
     * يختار عدداً معيناً من الفهارس العشوائية غير المكررة.
     */
    public final ArrayList pickRandomIndices(int count) {
        // Returns zero-based indices into n, none repeated, in random order.
        ArrayList indices = new ArrayList();
        // Holds the candidates 1..totalPairs. They are one-based here and shifted down by one when
        // they are drawn.
        ArrayList<Integer> list = new ArrayList<>(totalPairs);
        int selected = 0;
        // The fill loop also ends once LocaleUtils.loopLimitReached() reports true, and the
        // shared counter is reset just before it.
        LocaleUtils.loopCounter = 0;
        for (int i = 1; i <= totalPairs && !LocaleUtils.loopLimitReached(); i++) {
            list.add(i);
        }
        Random random = new Random();
        // The while loop relies on removeRandom taking a value out of list on each pass. It keeps
        // only the first count draws but still empties the list. Example: totalPairs = 5, count =
        // 3, with draws 4, 1, 5, 2, 3 gives indices [3, 0, 4]. If count exceeds totalPairs, the
        // result holds only totalPairs entries.
        while (list.size() > 0) {
            int randomIndex = ((Integer) ImageLoader.removeRandom(list, random)).intValue() - 1;
            if (selected < count) {
                indices.add(Integer.valueOf(randomIndex));
            }
            selected++;
        }

        return indices;
    }

    /**
     * يجلب معرّف الصورة (resource ID) المقابل لفهرس معين من مصفوفة n.
     */
    public final int getPictureId(int position) {
        // Builds n lazily on the first call. This is why setupBoard and onCreate call
        // getPictureId(0) before reading n directly.
        if (n == null) {
            int[] firstSet = AppConstants.getImages2();
            int[] secondSet = AppConstants.getImages3();
            int[] thirdSet = AppConstants.thirdImageSet;
            // The third set adds exactly its first 11 entries, so it must have at least 11. For
            // example, sets of 20 and 15 give n.length = 46, and the third set fills slots 35..45.
            n = new int[firstSet.length + secondSet.length + 11];
            System.arraycopy(firstSet, 0, n, 0, firstSet.length);
            System.arraycopy(secondSet, 0, n, firstSet.length, secondSet.length);
            System.arraycopy(thirdSet, 0, n, firstSet.length + secondSet.length, 11);
        }
        // A position past the end returns 0 instead of throwing. A negative position still throws.
        if (position < n.length) {
            return n[position];
        }
        return 0;
    }

    /**
     * تقوم برسم وتوزيع البطاقات على الشبكة، مع تطبيق الأنيميشن الأولي.
     */
    public final void dealCards(int[] mCards, ImageView[] views, int count, int[] mCardId) {
        // dealOrder holds 1..count. Each value drawn picks, at random, which entry of mCards and
        // mCardId goes onto the next view, so the pairs end up shuffled across the grid.
        ArrayList dealOrder = new ArrayList(count);
        LocaleUtils.loopCounter = 0;
        for (int i = 1; i <= count && !LocaleUtils.loopLimitReached(); i++) {
            dealOrder.add(i);
        }
        Random random = new Random();
        Animator[] firstFlipAnimations = new Animator[views.length];
        Animator[] secondFlipAnimations = new Animator[views.length];
        // i walks the views in order from 0, while randomIndex chooses the picture for views[i].
        int i = 0;
        while (dealOrder.size() > 0) {
            int randomIndex = ((Integer) ImageLoader.removeRandom(dealOrder, random)).intValue() - 1;
            CardItem cardItem = new CardItem();
            // After each removal, dealOrder.size() runs from count-1 down to 0, so over the whole
            // loop every view receives the card-back image once, in reverse order.
            ImageLoader.load(R.drawable.mkocala_cart, (ImageRequestBuilder2) Glide.with(this))
                    .into(views[dealOrder.size()]);
            views[i].setElevation(20.0f);

            // Each card fades in over 70ms while it moves 15px up and left, then moves back over
            // the next 70ms. setStartOffset(i * 100) staggers the cards 100ms apart; in a 12-card
            // deal, for example, the last card starts at 1100ms.
            AnimationSet animationSet = new AnimationSet(true);
            Animation animationIn = new AlphaAnimation(0.0f, 1.0f);
            animationIn.setDuration(70);
            Animation animationLeft = new TranslateAnimation(0.0f, -15.0f, 0.0f, -15.0f);
            Animation animationRight = new TranslateAnimation(-15.0f, 0.0f, -15.0f, 0.0f);
            animationLeft.setDuration(70);
            animationRight.setDuration(70);
            animationRight.setStartOffset(70);
            animationSet.addAnimation(animationIn);
            animationSet.addAnimation(animationLeft);
            animationSet.addAnimation(animationRight);
            int i2 = i * 100;
            animationSet.setStartOffset(i2);
            views[i].startAnimation(animationSet);

            cardItem.view = views[i];
            // imageId is the picture resource and pictureIndex is its index in n. Both cards of a
            // pair share both values, because setupBoard writes each one twice.
            cardItem.imageId = mCards[randomIndex];
            cardItem.pictureIndex = mCardId[randomIndex];
            cards.add(cardItem);

            // Every level that reaches dealCards through setupBoard is 2 or higher, so every board
            // gets this automatic preview flip.
            if (level >= 2) {
                // --- إعداد القلبة الأولى (Flip Animation) ---
                ImageView templateFront = ((CardItem) cards.get(i)).view;
                int frontId = ((CardItem) cards.get(i)).imageId;
                templateFront.setElevation(0.0f);
                Animator backAnim = AnimatorInflater.loadAnimator(this, R.animator.back_animation);
                Animator frontAnim = AnimatorInflater.loadAnimator(this, R.animator.front_animation);
                backAnim.setTarget(templateFront);
                frontAnim.setTarget(templateFront);
                frontAnim.setStartDelay(1000);
                templateFront.setEnabled(false);
                backAnim.addListener(new SelectBackListener(this, 0));
                frontAnim.addListener(new GameAnimatorListener(this, frontId, templateFront, backAnim, 1));
                // setupBoard always passes count equal to views.length, so every slot of both
                // animator arrays is filled before they are played.
                firstFlipAnimations[i] = frontAnim;

                // --- إعداد القلبة الثانية (تبدأ بعد انتهاء الأولى) ---
                ImageView secondCard = ((CardItem) cards.get(i)).view;
                int secondId = ((CardItem) cards.get(i)).imageId;
                secondCard.setElevation(0.0f);
                Animator secondBack = AnimatorInflater.loadAnimator(this, R.animator.back_animation);
                Animator secondFront = AnimatorInflater.loadAnimator(this, R.animator.front_animation);
                secondBack.setTarget(secondCard);
                secondFront.setTarget(secondCard);
                secondCard.setEnabled(false);
                secondFront.setStartDelay(1000);
                secondBack.addListener(new FlipBackListener(this, secondCard, 1));
                secondFront.addListener(new FlipFrontListener(this, secondCard, secondBack, 1));
                secondFlipAnimations[i] = secondFront;
            }
            i++;
        }

        // All cards run their first flip together, then their second flip together. The whole
        // sequence is delayed by i * 100ms, where i now equals count, so it begins once the last
        // card's deal animation has started (600ms for 6 cards).
        if (level >= 2) {
            // --- تشغيل القلبتين الأولى والثانية بالتتابع ---
            AnimatorSet setFront = new AnimatorSet();
            setFront.playTogether(firstFlipAnimations);
            AnimatorSet setSecond = new AnimatorSet();
            setSecond.playTogether(secondFlipAnimations);
            AnimatorSet fullAnimationSet = new AnimatorSet();
            fullAnimationSet.playSequentially(setFront, setSecond);
            fullAnimationSet.setStartDelay(i * 100);
            fullAnimationSet.start();
        }
    }

    /**
     * يُهيئ اللوحة (الشبكة) بناءً على المستوى الحالي (`level`).
     */
    public final void setupBoard() {
        // getPictureId(0) is called only to make sure n is built before its length is read.
        LocaleUtils.applyLocale(this);
        getPictureId(0);
        totalPairs = n.length;
        switch (level) {
            // Levels 0 and 1 deal no cards. They lock taps and hand control to the interstitial
            // helper with a ComponentDispatcher. onCreate starts at level 0, so the first call
            // always takes this branch, and onCreate then clears hasPendingAction again.
            case 0:
            case 1:
                // --- المستويان 0 و1: قفل النقر وعرض إعلان بيني ---
                hasPendingAction = true;
                request = true;
                interstitialAd.show_ads(this, new ComponentDispatcher(20, this));
                return;
            // Levels 2 and 3 use 3 pairs. Only rows 1 to 3 of the first two columns stay visible,
            // and layout4 is hidden.
            case 2:
            case 3:
                // --- 3 أزواج (6 بطاقات) ---
                gridSize = 3;
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.GONE);
                imageView3_1.setVisibility(View.VISIBLE);
                imageView3_2.setVisibility(View.VISIBLE);
                imageView1_3.setVisibility(View.GONE);
                imageView2_3.setVisibility(View.GONE);
                imageView3_3.setVisibility(View.GONE);
                imageView1_4.setVisibility(View.GONE);
                imageView2_4.setVisibility(View.GONE);
                imageView3_4.setVisibility(View.GONE);
                // The horizontal margin is 70dp converted to pixels. The vertical margin passed
                // below is a raw 5 pixels, not scaled by density.
                int wideMargin = (int) (70.0f * getResources().getDisplayMetrics().density);
                ArrayList randomIndices2 = pickRandomIndices(3);
                LocaleUtils.loopCounter = 0;
                for (int i2 = 0; i2 < randomIndices2.size() && !LocaleUtils.loopLimitReached(); i2++) {
                    // selection[k] is the picture id for drawn index k. mCardId2 and mCards3 then
                    // list every index and id twice, in the same order, so entries 2k and 2k+1
                    // form a pair.
                    this.selection[i2] = getPictureId(((Integer) randomIndices2.get(i2)).intValue());
                }
                int[] mCardId2 = {((Integer) randomIndices2.get(0)).intValue(), ((Integer) randomIndices2.get(0)).intValue(), ((Integer) randomIndices2.get(1)).intValue(), ((Integer) randomIndices2.get(1)).intValue(), ((Integer) randomIndices2.get(2)).intValue(), ((Integer) randomIndices2.get(2)).intValue()};
                int[] mCards3 = new int[6];
                mCards3[0] = this.selection[0];
                mCards3[1] = this.selection[0];
                mCards3[2] = this.selection[1];
                mCards3[3] = this.selection[1];
                mCards3[4] = this.selection[2];
                mCards3[5] = this.selection[2];
                // The order of this array decides which view dealCards handles at each step, and
                // so which position in cards each view gets.
                ImageView[] views6 = {imageView1_1, imageView1_2, imageView2_1, imageView2_2, imageView3_1, imageView3_2};
                applyMargins(views6, wideMargin, 5); // مسافة عمودية صغيرة
                dealCards(mCards3, views6, 6, mCardId2);
                return;
            // Levels 4 and 5 use 6 pairs across columns 1 to 4 of rows 1 to 3, with layout4 still
            // hidden. Margins are 20dp horizontal and 5dp vertical.
            case 4:
            case 5:
                // --- 6 أزواج (12 بطاقة) ---
                gridSize = 6;
                layout3.setVisibility(View.VISIBLE);
                layout4.setVisibility(View.GONE);
                imageView2_4.setVisibility(View.VISIBLE);
                imageView1_4.setVisibility(View.VISIBLE);
                imageView3_4.setVisibility(View.VISIBLE);
                imageView1_3.setVisibility(View.VISIBLE);
                imageView2_3.setVisibility(View.VISIBLE);
                imageView3_3.setVisibility(View.VISIBLE);
                int verticalMargin = (int) (5.0f * getResources().getDisplayMetrics().density);
                int horizontalMargin = (int) (20.0f * getResources().getDisplayMetrics().density);
                // Same pairing scheme as the 6-card case: drawn index k fills entries 2k and 2k+1
                // of both arrays.
                ArrayList randomIndices3 = pickRandomIndices(6);
                LocaleUtils.loopCounter = 0;
                for (int i3 = 0; i3 < randomIndices3.size() && !LocaleUtils.loopLimitReached(); i3++) {
                    this.selection[i3] = getPictureId(((Integer) randomIndices3.get(i3)).intValue());
                }
                int[] mCardId3 = {((Integer) randomIndices3.get(0)).intValue(), ((Integer) randomIndices3.get(0)).intValue(), ((Integer) randomIndices3.get(1)).intValue(), ((Integer) randomIndices3.get(1)).intValue(), ((Integer) randomIndices3.get(2)).intValue(), ((Integer) randomIndices3.get(2)).intValue(), ((Integer) randomIndices3.get(3)).intValue(), ((Integer) randomIndices3.get(3)).intValue(), ((Integer) randomIndices3.get(4)).intValue(), ((Integer) randomIndices3.get(4)).intValue(), ((Integer) randomIndices3.get(5)).intValue(), ((Integer) randomIndices3.get(5)).intValue()};
                int[] mCards4 = new int[12];
                mCards4[0] = this.selection[0];
                mCards4[1] = this.selection[0];
                mCards4[2] = this.selection[1];
                mCards4[3] = this.selection[1];
                mCards4[4] = this.selection[2];
                mCards4[5] = this.selection[2];
                mCards4[6] = this.selection[3];
                mCards4[7] = this.selection[3];
                mCards4[8] = this.selection[4];
                mCards4[9] = this.selection[4];
                mCards4[10] = this.selection[5];
                mCards4[11] = this.selection[5];
                ImageView[] views12 = {imageView1_1, imageView1_2, imageView2_1, imageView2_2, imageView3_1, imageView3_2, imageView1_4, imageView2_4, imageView3_4, imageView1_3, imageView2_3, imageView3_3};
                applyMargins(views12, horizontalMargin, verticalMargin);
                dealCards(mCards4, views12, 12, mCardId3);
                return;
            // Level 6 and any level above 6 fall through to the 16-card board after the switch.
            // Negative levels return without dealing.
            case 6:
                break;
            default:
                if (level > 6) {
                    break;
                } else {
                    return;
                }
        }
        // --- 8 أزواج: 4x4 (16 بطاقة) ---
        layout3.setVisibility(View.VISIBLE);
        layout4.setVisibility(View.VISIBLE);
        imageView1_4.setVisibility(View.VISIBLE);
        imageView4_4.setVisibility(View.VISIBLE);
        imageView3_4.setVisibility(View.VISIBLE);
        int pxMargin = (int) (getResources().getDisplayMetrics().density * 5.0f);
        int pxGap = (int) (getResources().getDisplayMetrics().density * 20.0f);
        // Eight distinct pictures are drawn and each is placed twice. Unlike the other branches,
        // these loops are not bounded by loopLimitReached.
        ArrayList randomIndices4 = pickRandomIndices(8);
        for (int i4 = 0; i4 < randomIndices4.size(); i4++) {
            this.selection[i4] = getPictureId(((Integer) randomIndices4.get(i4)).intValue());
        }
        int[] mCardId4 = {((Integer) randomIndices4.get(0)).intValue(), ((Integer) randomIndices4.get(0)).intValue(), ((Integer) randomIndices4.get(1)).intValue(), ((Integer) randomIndices4.get(1)).intValue(), ((Integer) randomIndices4.get(2)).intValue(), ((Integer) randomIndices4.get(2)).intValue(), ((Integer) randomIndices4.get(3)).intValue(), ((Integer) randomIndices4.get(3)).intValue(), ((Integer) randomIndices4.get(4)).intValue(), ((Integer) randomIndices4.get(4)).intValue(), ((Integer) randomIndices4.get(5)).intValue(), ((Integer) randomIndices4.get(5)).intValue(), ((Integer) randomIndices4.get(6)).intValue(), ((Integer) randomIndices4.get(6)).intValue(), ((Integer) randomIndices4.get(7)).intValue(), ((Integer) randomIndices4.get(7)).intValue()};
        int[] mCards5 = new int[16];
        mCards5[0] = this.selection[0];
        mCards5[1] = this.selection[0];
        mCards5[2] = this.selection[1];
        mCards5[3] = this.selection[1];
        mCards5[4] = this.selection[2];
        mCards5[5] = this.selection[2];
        mCards5[6] = this.selection[3];
        mCards5[7] = this.selection[3];
        mCards5[8] = this.selection[4];
        mCards5[9] = this.selection[4];
        mCards5[10] = this.selection[5];
        mCards5[11] = this.selection[5];
        mCards5[12] = this.selection[6];
        mCards5[13] = this.selection[6];
        mCards5[14] = this.selection[7];
        mCards5[15] = this.selection[7];
        ImageView[] views16 = {imageView1_1, imageView1_2, imageView2_1, imageView2_2, imageView3_1, imageView3_2, imageView1_4, imageView2_4, imageView3_4, imageView1_3, imageView2_3, imageView3_3, imageView4_1, imageView4_2, imageView4_3, imageView4_4};
        applyMargins(views16, pxGap, pxMargin);
        dealCards(mCards5, views16, 16, mCardId4);
        // Unlike the other cases, gridSize is set after dealCards returns.
        gridSize = 8;
    }

    /**
     * تُنفذ تأثير القلب (flip) للبطاقة المحددة.
     */
    public final void flipCard(ImageView card) {
        // The front animation starts at once and its listener receives the back animator. Unlike
        // selectCard, this neither lowers the elevation nor disables the card.
        Animator animator1 = AnimatorInflater.loadAnimator(this, R.animator.back_animation);
        Animator animator2 = AnimatorInflater.loadAnimator(this, R.animator.front_animation);
        animator1.setTarget(card);
        animator2.setTarget(card);
        animator1.addListener(new FlipBackListener(this, card, 0));
        animator2.addListener(new FlipFrontListener(this, card, animator1, 0));
        animator2.start();
    }

    /**
     * تُنفذ تأثير القلب للبطاقة عند اختيارها من قبل المستخدم.
     */
    public final void selectCard(int imageId, ImageView card) {
        // Lowering the elevation removes the lift given at deal time. Disabling the card keeps a
        // second tap on the same view from counting as the matching pick.
        card.setElevation(0.0f);
        Animator animator1 = AnimatorInflater.loadAnimator(this, R.animator.back_animation);
        Animator animator2 = AnimatorInflater.loadAnimator(this, R.animator.front_animation);
        animator1.setTarget(card);
        animator2.setTarget(card);
        card.setEnabled(false);
        animator1.addListener(new SelectBackListener(this, 1));
        // The back animator is not started here. It is handed to GameAnimatorListener in mode 2
        // together with the picture id, and its own SelectBackListener is created in mode 1.
        animator2.addListener(new GameAnimatorListener(this, imageId, card, animator1, 2));
        animator2.start();
    }

    /**
     * تُقارن بين بطاقتين تم اختيارهما، وتتخذ الإجراءات المناسبة (إذا كانتا متطابقتين أو لا).
     */
    public final void compareCards(ImageView card2, int firstChoiceIndex, int secondChoice) {
        // Flips the second pick like selectCard does, but PairCheckListener on the back animator
        // receives both card positions. The comparison is therefore tied to the second card's
        // animation, not run inside this method.
        card2.setElevation(0.0f);
        Animator animator1 = AnimatorInflater.loadAnimator(this, R.animator.back_animation);
        Animator animator2 = AnimatorInflater.loadAnimator(this, R.animator.front_animation);
        card2.setEnabled(false);
        animator1.setTarget(card2);
        animator2.setTarget(card2);
        animator1.addListener(new PairCheckListener(this, firstChoiceIndex, secondChoice));
        // Here secondChoice is passed where selectCard passes a picture resource id, although the
        // caller supplies a position in cards.
        animator2.addListener(new GameAnimatorListener(this, secondChoice, card2, animator1, 0));
        animator2.start();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Card taps are ignored while request is true. Any tap that gets through locks further
        // taps until something else resets request.
        if (!request) {
            request = true; // --- قفل النقر ---
            if (viewId == this.imageView1_1.getId()) {
                int index1 = indexOfCard(imageView1_1);
                // Each card branch follows one pattern: find the view's position in cards, then
                // either store it as the first pick and flip it, or treat it as the second pick
                // and compare it against selection1. selection1 is not cleared in this method.
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView1_2.getId()) {
                int index1 = indexOfCard(imageView1_2);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView1_3.getId()) {
                int index1 = indexOfCard(imageView1_3);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView1_4.getId()) {
                int index1 = indexOfCard(imageView1_4);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView2_1.getId()) {
                int index1 = indexOfCard(imageView2_1);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView2_2.getId()) {
                int index1 = indexOfCard(imageView2_2);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView2_2.getId()) {
                int index1 = indexOfCard(imageView2_2);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView2_3.getId()) {
                int index1 = indexOfCard(imageView2_3);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView2_4.getId()) {
                int index1 = indexOfCard(imageView2_4);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView3_1.getId()) {
                int index1 = indexOfCard(imageView3_1);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView3_2.getId()) {
                int index1 = indexOfCard(imageView3_2);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView3_3.getId()) {
                int index1 = indexOfCard(imageView3_3);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView3_4.getId()) {
                int index1 = indexOfCard(imageView3_4);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView4_1.getId()) {
                int index1 = indexOfCard(imageView4_1);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView4_2.getId()) {
                int index1 = indexOfCard(imageView4_2);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView4_3.getId()) {
                int index1 = indexOfCard(imageView4_3);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            } else if (viewId == this.imageView4_4.getId()) {
                int index1 = indexOfCard(imageView4_4);
                if (selection1 == -1) {
                    selection1 = index1;
                    ImageView card1 = ((CardItem) cards.get(index1)).view;
                    selectCard(((CardItem) cards.get(index1)).imageId, card1);
                } else {
                    ImageView card2 = ((CardItem) cards.get(index1)).view;
                    compareCards(card2, selection1, index1);
                }
            }
        }
        // The finish button is checked outside the request lock, so it still works while cards are
        // animating or locked.
        if (viewId == this.finish.getId()) {
            hasPendingAction = true; // يمنع استدعاء onAppHidden في onStop
            SoundPlayer.playSound(v, R.raw.click_effect);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flip_same_pictures);

        // Leaves for the splash screen before any view or game state is set up if the app
        // container is not ready.
        if (!AppContainer.isInitialized(this)) {
            startActivity(new Intent(this, BabyGamesSplashActivity.class));
            finish();
            return;
        }
        // Level 0 makes the first setupBoard call take the ad branch rather than deal cards.
        level = 0;
        this.layout3 = findViewById(R.id.layout3);
        this.layout4 = findViewById(R.id.layout4);
        this.imageView1_1 = findViewById(R.id.image_view1_1);
        this.imageView1_2 = findViewById(R.id.image_view1_2);
        this.imageView1_3 = findViewById(R.id.image_view1_3);
        this.imageView1_4 = findViewById(R.id.image_view1_4);
        this.imageView2_1 = findViewById(R.id.image_view2_1);
        this.imageView2_2 = findViewById(R.id.image_view2_2);
        this.imageView2_3 = findViewById(R.id.image_view2_3);
        this.imageView2_4 = findViewById(R.id.image_view2_4);
        this.imageView3_1 = findViewById(R.id.image_view3_1);
        this.imageView3_2 = findViewById(R.id.image_view3_2);
        this.imageView3_3 = findViewById(R.id.image_view3_3);
        this.imageView3_4 = findViewById(R.id.image_view3_4);
        this.imageView4_1 = findViewById(R.id.image_view4_1);
        this.imageView4_2 = findViewById(R.id.image_view4_2);
        this.imageView4_3 = findViewById(R.id.image_view4_3);
        this.imageView4_4 = findViewById(R.id.image_view4_4);
        this.imageView1_1.setOnClickListener(this);
        this.imageView1_2.setOnClickListener(this);
        this.imageView1_3.setOnClickListener(this);
        this.imageView1_4.setOnClickListener(this);
        this.imageView2_1.setOnClickListener(this);
        this.imageView2_2.setOnClickListener(this);
        this.imageView2_3.setOnClickListener(this);
        this.imageView2_4.setOnClickListener(this);
        this.imageView3_1.setOnClickListener(this);
        this.imageView3_2.setOnClickListener(this);
        this.imageView3_3.setOnClickListener(this);
        this.imageView3_4.setOnClickListener(this);
        this.imageView4_1.setOnClickListener(this);
        this.imageView4_2.setOnClickListener(this);
        this.imageView4_3.setOnClickListener(this);
        this.imageView4_4.setOnClickListener(this);
        // Taps are unlocked before setupBoard runs. Level 0/1 then locks them again.
        request = false;
        LocaleUtils.applyLocale(this);
        this.lav_actionBar = (LottieAnimationView) findViewById(R.id.lav_actionBar);
        this.finish = findViewById(R.id.finish);
        this.touch = findViewById(R.id.touch);
        this.finish.setOnClickListener(this);
        this.touch.setOnTouchListener(new TouchInterceptor(2));
        ConstraintLayout layoutRoot = findViewById(R.id.content_layout);

        // n must exist before selection can be sized from it, and cards must exist before
        // setupBoard, because dealCards adds to it.
        getPictureId(0);
        this.selection = new int[this.n.length];
        this.cards = new ArrayList();
        this.imageView1 = (ImageView) findViewById(R.id.image_view1);
        this.imageView2 = (ImageView) findViewById(R.id.image_view2);
        setupBoard(); // --- بدء اللعبة ---
        // Reset after setupBoard, so the flag that the ad branch set does not stop onStop from
        // reporting the app as hidden later.
        hasPendingAction = false;

        this.ads_content = findViewById(R.id.ads_content);
        Ads_Banner_View.load_ad_banner_ads(this.ads_content, this, null);
        ImageLoader.checkNotNull(Analytics.getInstance(this));
        // The interstitial is loaded only when the "f_a_l" preference is not "2", with "0" as the
        // default.
        if (!Analytics.preferences.getString("f_a_l", "0").equals("2")) {
            interstitialAd.Load_Ads_InterstitialAd(this);
        }
        ImageLoader.load(R.drawable.btn_back_home_square_ico_home, (ImageRequestBuilder2) Glide.with(this))
                .into(this.finish);
        SoundManager.getInstance().play(this, LocaleUtils.getLocalizedSound(this, R.raw.directions_find_the_same_picture));
        // On recreation the saved progress record is reused. Otherwise a new record is saved with
        // the pool size and a key built from the game icon's resource entry name, and its id is
        // kept.
        if (savedInstanceState != null) {
            this.progressId = savedInstanceState.getInt("id_progress");
        } else {
            String str = ErrorLogger2.buildKey(getResources().getResourceEntryName(R.drawable.main_icon_game_same_photo_ar), 3, 0);
            this.progressId = AppContainer.get(this).getProgressDao().saveActivity(this.n.length, this, str).getId();
        }
        // The back-press callback is registered with this activity as its lifecycle owner, so it
        // is removed when the activity is destroyed.
        pendingTask = new BackPressHandler(this, 6);
        getOnBackPressedDispatcher().addCallback(this, pendingTask);
    }

    @Override
    public final void onDestroy() {
        // The banner is removed before the superclass finishes destroying the activity.
        Ads_Banner_View.remove_ads(this.ads_content);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The banner is paused first, then the superclass, then any sound playing through
        // SoundManager.
        Ads_Banner_View.onpasue(this.ads_content);
        super.onPause();
        SoundManager.getInstance().pause();
    }

    @Override
    public final void onRestart() {
        AdInterstitialHelper.onAppVisible();
        // Clearing the flag here means a later stop reports the app as hidden unless something
        // sets the flag again first.
        hasPendingAction = false;
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Ads_Banner_View.onresume_ads(this.ads_content);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Written so onCreate can restore the same progress record instead of saving a new one.
        outState.putInt("id_progress", this.progressId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        // Reports the app as visible on every start, matching the onAppHidden call in onStop.
        AdInterstitialHelper.onAppVisible();
        super.onStart();
    }

    @Override
    public final void onStop() {
        // onAppHidden is skipped while hasPendingAction is set. That is the case when finish was
        // tapped or the level 0/1 ad branch ran without a later reset.
        if (!hasPendingAction) {
            AdInterstitialHelper.onAppHidden();
        }
        super.onStop();
    }
}
