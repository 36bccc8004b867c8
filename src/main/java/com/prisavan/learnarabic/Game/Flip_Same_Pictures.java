/*
 * Runs a picture-pairs memory game: it lays out a grid of face-down card views, deals two cards
 * for each randomly chosen picture in random order, and lets the player turn two cards at a time.
 * onCreate binds the sixteen tile views, builds the picture table through getPictureId, sizes ar
 * from it, creates allCells and then calls setUpLevel. setUpLevel picks distinct picture indices
 * with pickRandomIds, doubles each into a pair and hands faces, views and indices to showCells,
 * which creates one Card per view. Taps reach onClick, which uses the shared fields isWaiting and
 * currentCardIndex to tell a first tap, answered by revealCard, from a second, answered by
 * checkPair. The flip animators pass their follow-up work to listener objects built with this
 * activity, and the lifecycle methods pause, resume and release the banner and the MediaPlayer and
 * carry progress across recreation.
 */
package com.prisavan.learnarabic.Game;

import base.BaseActivity;

import data.DataStore;

import cards.BackCallback;
import cards.Card;
import cards.HideInListener;
import cards.HideOutListener;
import cards.PairCheckListener;
import cards.RevealInListener;
import cards.RevealOutListener;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.media.MediaPlayer;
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
import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.s2_2;
import com.prisavan.learnarabic.R;
import com.prisavan.learnarabic.SplashActivity;

import util.Helpers;

import java.util.ArrayList;
import java.util.Random;

import touch.TouchHandler;

import actions.ViewAction;

import common.AppUtils;
import common.ImageRequests;

import banner.BannerHelper;
import navigation.NavigationHelper;
import media.PlaybackManager;
import pictures.PictureSets;

public class Flip_Same_Pictures extends BaseActivity implements View.OnClickListener
{

    /**
     * Player for the current sound; playSound replaces it and releaseMediaPlayer stops, releases
     * and nulls it, so null means no player is held.
     */
    public MediaPlayer mp;

    public LottieAnimationView av;
    /**
     * Receives touches through the TouchHandler attached in onCreate.
     */
    public View windowBlockView;

    //==============================
    public boolean isWaiting;

    /**
     * One Card per dealt view, in deal order; indexOfTile maps a view back to its position here,
     * and onClick passes those positions on as card indices.
     */
    public ArrayList<Card> allCells;
    /**
     * Picture resource ids for the current level, one per pair in ar[0] to ar[pairs-1]; onCreate
     * sizes it to the whole picture table, which must therefore hold at least eight entries for
     * the largest level.
     */
    public int[] ar;
    /**
     * Chooses the grid in setUpLevel: 0-1, 2-3, 4-5 and 6 or more give 2, 3, 6 and 8 pairs;
     * showCells adds the preview flips only from 2 up.
     */
    public int level;
    /**
     * Set from pictureIdArr.length in setUpLevel; pickRandomIds draws its indices from 0 to
     * pictureCount-1.
     */
    public int pictureCount;

    // Index of the first revealed card, -1 when no card is open
    public int currentCardIndex = -1;
    /**
     * Built lazily by the first getPictureId call and kept for the activity's lifetime.
     */
    public int[] pictureIdArr;
    /**
     * Shown or hidden per level; row2Layout is made visible only for level 6 and up.
     */
    public LinearLayout row1Layout;
    public LinearLayout row2Layout;

    // Cells Designators
    public ImageView t1;
    public ImageView t2;
    public ImageView t3;
    public ImageView t4;
    public ImageView t5;
    public ImageView t6;
    public ImageView t7;
    public ImageView t8;
    public ImageView t9;
    public ImageView t10;
    public ImageView t11;
    public ImageView t12;
    public ImageView t13;
    public ImageView t14;
    public ImageView t15;
    public ImageView t16;

    public ImageView imageTost;
    public ImageView imageTop;
    public int counter;
    /**
     * Handled in onClick after the isWaiting block, so it still responds while a flip is pending.
     */
    public ImageView backButton;

    //=============
    public static void setCellsMargins(ImageView[] iv, int horizMarg, int vertMarg)
    {
        // The LayoutParams object is taken from iv[0], so iv must be non-empty and every view ends
        // up holding that same instance. The first margin goes to left and right, the second to
        // top and bottom; setUpLevel passes its two values in different orders per level.
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) iv[0].getLayoutParams();

        para.leftMargin = horizMarg;
        para.rightMargin = horizMarg;
        para.topMargin = vertMarg;
        para.bottomMargin = vertMarg;

        for (ImageView image : iv)
            image.setLayoutParams(para);
    }

    //=============
    public final void showCells(int[] iFace, ImageView[] iv, int numCells, int[] iKey)
    {
        // Deals numCells cards in random order: list2 holds 1 to numCells and each pass takes one
        // entry at random, so p runs through a shuffled 0 to numCells-1 and iv[i] gets face
        // iFace[p] and id iKey[p]. Every caller passes the picture resource ids from ar as iFace
        // and the pair indices as iKey. From level 2 up it also builds a timed reveal and hide of
        // all cards.
        ArrayList<Integer> list2 = new ArrayList<>(numCells);
        // Reset before each loop guarded by AppUtils.loopLimitReached; if that guard ends the fill
        // early, list2 is shorter and fewer cards are dealt.
        AppUtils.loopCounter = 0;

        for (int l = 1; l <= numCells && !AppUtils.loopLimitReached(); ++l)
            list2.add(l);

        Random random = new Random();

        // Sized by iv.length, but entries are filled only for indices below numCells and only when
        // level is 2 or more.
        Animator[] animOpen = new Animator[iv.length];
        Animator[] animClose = new Animator[iv.length];

        int i = 0;
        int p;

        while (list2.size() > 0)
        {
            // The while loop ends only once Helpers.removeRandom has emptied list2; subtracting
            // one turns the 1-based entry into an array index.
            p = (Integer) Helpers.removeRandom(list2, random) - 1;

            Card cell = new Card();

            // The back image goes to iv[list2.size()], which counts down after each removal: with
            // numCells 4 it targets iv[3], iv[2], iv[1] and iv[0], so every dealt view gets the
            // back while iv[i] is set up in the other direction.
            Helpers.loadResource(R.drawable.back_card, (ImageRequests) c_2.b(this).e(this)).I(iv[list2.size()]);

            // Raised while face down; every flip path in this class except hideCard drops
            // elevation to 0 before turning a card.
            iv[i].setElevation(20);

            AnimationSet set = new AnimationSet(true);

            // Entry effect per card: fade in over 70 ms while sliding 15 px up and left, then
            // slide back over the next 70 ms.
            Animation a1 = new AlphaAnimation(0, 1);
            a1.setDuration(70);

            Animation a2 = new TranslateAnimation(0, -15, 0, -15);
            Animation a3 = new TranslateAnimation(-15, 0, -15, 0);

            a2.setDuration(70);
            a3.setDuration(70);
            a3.setStartOffset(70);

            set.addAnimation(a1);
            set.addAnimation(a2);
            set.addAnimation(a3);

            // Staggers entries 100 ms apart; with 6 cards they start at 0, 100, 200, 300, 400 and
            // 500 ms.
            set.setStartOffset(i * 100);

            iv[i].startAnimation(set);

            cell.tile = iv[i];
            // Because face and id come from the same p, both cards of a pair carry the same
            // picture resource id and the same pair index.
            cell.face = iFace[p];
            cell.id = iKey[p];

            allCells.add(cell);

            //=====================

            if (level >= 2)
            {
                //======================
                ImageView temp = allCells.get(i).tile;
                // allCells.get(i) is the card just added only if allCells held no cards when
                // showCells began.
                int iFace_temp = allCells.get(i).face;
                temp.setElevation(0);

                // Preview reveal: flip_card_decr runs first after a 1000 ms hold, and its
                // RevealOutListener is given the card's face and flip_card_incr to go on with.
                Animator flipIn = AnimatorInflater.loadAnimator(this, R.animator.flip_card_incr);
                Animator flipOut = AnimatorInflater.loadAnimator(this, R.animator.flip_card_decr);

                flipIn.setTarget(temp);
                flipOut.setTarget(temp);

                flipOut.setStartDelay(1000);

                // Disabled so the card ignores taps while the preview runs.
                temp.setEnabled(false);

                flipIn.addListener(new RevealInListener(this, 0));

                flipOut.addListener(new RevealOutListener(this, iFace_temp, temp, flipIn, 2));

                animOpen[i] = flipOut;

                //============
                ImageView temp2 = allCells.get(i).tile;
                int iFace_temp2 = allCells.get(i).face;
                temp2.setElevation(0);

                Animator flipIn2 = AnimatorInflater.loadAnimator(this, R.animator.flip_card_incr);
                Animator flipOut2 = AnimatorInflater.loadAnimator(this, R.animator.flip_card_decr);

                flipIn2.setTarget(temp2);
                flipOut2.setTarget(temp2);

                temp2.setEnabled(false);
                flipOut2.setStartDelay(1000);

                flipIn2.addListener(new HideInListener(this, temp2, 1));

                flipOut2.addListener(new HideOutListener(this, temp2, flipIn2, 1));

                animClose[i] = flipOut2;
                //===========
            }

            ++i;
        }

        //===============
        if (level >= 2)
        {
            // All reveals run together, then all hides together. The set waits numCells*100 ms
            // (600 ms for 6 cards) and each flip adds its own 1000 ms hold, so the first flip
            // comes after the last entry effect ends at 640 ms.
            AnimatorSet animSetOpen = new AnimatorSet();
            animSetOpen.playTogether(animOpen);

            AnimatorSet animSetClose = new AnimatorSet();
            animSetClose.playTogether(animClose);

            AnimatorSet animSetAll = new AnimatorSet();
            animSetAll.playSequentially(animSetOpen, animSetClose);
            animSetAll.setStartDelay(i * 100);
            animSetAll.start();
        }
    }

    //==============================
    public final void setUpLevel()
    {
        // Requires ar and allCells to exist, as onCreate arranges. Per level it shows or hides
        // rows and tiles, sets pairTotal and margins, picks that many distinct picture indices,
        // stores their resource ids in ar and deals two cards per picture through showCells.
        AppUtils.registerScreen(this);

        // Load the picture ids if needed
        getPictureId(0);

        pictureCount = pictureIdArr.length;

        switch (level)
        {
            case 0:
            case 1:

                pairTotal = 2;

                row1Layout.setVisibility(View.GONE);
                row2Layout.setVisibility(View.GONE);

                t4.setVisibility(View.GONE);
                t3.setVisibility(View.GONE);
                t7.setVisibility(View.GONE);
                t8.setVisibility(View.GONE);

                // Margins for the four-card grid come from dimension resources; vM is passed as
                // the left and right margin and hM as top and bottom.
                int hM = (int) getResources().getDimension(R.dimen.tri_margin);
                int vM = (int) getResources().getDimension(R.dimen.tri_margin_row);

                // Two distinct indices from 0 to pictureCount-1; each is used twice below, so the
                // four cards form two pairs.
                ArrayList<Integer> idList2 = pickRandomIds(2);

                AppUtils.loopCounter = 0;

                for (int i = 0; i < idList2.size() && !AppUtils.loopLimitReached(); ++i)
                    ar[i] = getPictureId(idList2.get(i));

                // Position k of the two arrays describes one card: entries 0 and 1 are picture
                // ar[0] with index idList2.get(0), entries 2 and 3 are ar[1] with idList2.get(1).
                int[] iFaceArr2 = new int[]{idList2.get(0), idList2.get(0), idList2.get(1), idList2.get(1)};
                int[] iKeyArr2 = new int[]{ar[0], ar[0], ar[1], ar[1]};

                ImageView[] tArr2 = new ImageView[]{t1, t2, t5, t6};

                setCellsMargins(tArr2, vM, hM);

                showCells(iKeyArr2, tArr2, 4, iFaceArr2);

                break;

            case 2:
            case 3:

                pairTotal = 3;

                row1Layout.setVisibility(View.VISIBLE);
                row2Layout.setVisibility(View.GONE);

                t9.setVisibility(View.VISIBLE);
                t10.setVisibility(View.VISIBLE);

                t3.setVisibility(View.GONE);
                t7.setVisibility(View.GONE);
                t11.setVisibility(View.GONE);
                t4.setVisibility(View.GONE);
                t8.setVisibility(View.GONE);
                t12.setVisibility(View.GONE);

                // The horizontal margin is 70 dp converted with the screen density, e.g. 140 px at
                // density 2.0, while the vertical margin is a fixed 5 px.
                float scale = getResources().getDisplayMetrics().density;
                hM = (int) (scale * 70);
                vM = 5;

                ArrayList<Integer> idList3 = pickRandomIds(3);

                AppUtils.loopCounter = 0;

                for (int i = 0; i < idList3.size() && !AppUtils.loopLimitReached(); ++i)
                    ar[i] = getPictureId(idList3.get(i));

                int[] iFaceArr3 = new int[]{
                        idList3.get(0),
                        idList3.get(0),
                        idList3.get(1),
                        idList3.get(1),
                        idList3.get(2),
                        idList3.get(2)};
                int[] iKeyArr3 = new int[]{
                        ar[0],
                        ar[0],
                        ar[1],
                        ar[1],
                        ar[2],
                        ar[2]};

                ImageView[] tArr3 = new ImageView[]{t1, t2, t5, t6, t9, t10};

                setCellsMargins(tArr3, hM, vM);

                showCells(iKeyArr3, tArr3, 6, iFaceArr3);

                break;

            case 4:
            case 5:

                // Twelve cards over six pictures; the cell list extends the six used by levels 2-3
                // with t4, t8, t12, t3, t7 and t11.
                pairTotal = 6;

                row1Layout.setVisibility(View.VISIBLE);
                row2Layout.setVisibility(View.GONE);

                t8.setVisibility(View.VISIBLE);
                t4.setVisibility(View.VISIBLE);
                t12.setVisibility(View.VISIBLE);
                t3.setVisibility(View.VISIBLE);
                t7.setVisibility(View.VISIBLE);
                t11.setVisibility(View.VISIBLE);

                float m = getResources().getDisplayMetrics().density;
                // Passed as (vM, hM) below, so 20 dp becomes the left and right margin and 5 dp
                // the top and bottom; at density 3.0 that is 60 px and 15 px.
                hM = (int) (m * 5);
                vM = (int) (m * 20);

                ArrayList<Integer> idList = pickRandomIds(6);

                AppUtils.loopCounter = 0;

                for (int i = 0; i < idList.size() && !AppUtils.loopLimitReached(); ++i)
                    ar[i] = getPictureId(idList.get(i));

                int[] iFaceArr = new int[]{
                        idList.get(0),
                        idList.get(0),
                        idList.get(1),
                        idList.get(1),
                        idList.get(2),
                        idList.get(2),
                        idList.get(3),
                        idList.get(3),
                        idList.get(4),
                        idList.get(4),
                        idList.get(5),
                        idList.get(5)};
                int[] iKeyArr = new int[]{
                        ar[0],
                        ar[0],
                        ar[1],
                        ar[1],
                        ar[2],
                        ar[2],
                        ar[3],
                        ar[3],
                        ar[4],
                        ar[4],
                        ar[5],
                        ar[5]};

                ImageView[] tArr = new ImageView[]{
                        t1, t2, t5, t6, t9, t10,
                        t4, t8, t12, t3, t7, t11};

                setCellsMargins(tArr, vM, hM);

                showCells(iKeyArr, tArr, 12, iFaceArr);
                break;

            case 6:
            default:

                // Negative levels set up nothing
                if (level < 6)
                    break;

                // Sixteen cards over eight pictures, using both extra rows.
                row1Layout.setVisibility(View.VISIBLE);
                row2Layout.setVisibility(View.VISIBLE);

                t4.setVisibility(View.VISIBLE);
                t16.setVisibility(View.VISIBLE);
                t12.setVisibility(View.VISIBLE);

                float s = getResources().getDisplayMetrics().density;
                hM = (int) (s * 5);
                vM = (int) (s * 20);

                ArrayList<Integer> idList1 = pickRandomIds(8);

                for (int i = 0; i < idList1.size(); i++)
                    ar[i] = getPictureId(idList1.get(i));

                // The array names here are the reverse of the other cases, but the call below
                // still passes the ar values first, so each Card gets the same kinds of values as
                // in the other levels.
                int[] iFaceArr1 = new int[]{
                        ar[0],
                        ar[0],
                        ar[1],
                        ar[1],
                        ar[2],
                        ar[2],
                        ar[3],
                        ar[3],
                        ar[4],
                        ar[4],
                        ar[5],
                        ar[5],
                        ar[6],
                        ar[6],
                        ar[7],
                        ar[7]};
                int[] iKeyArr1 = new int[]{
                        idList1.get(0),
                        idList1.get(0),
                        idList1.get(1),
                        idList1.get(1),
                        idList1.get(2),
                        idList1.get(2),
                        idList1.get(3),
                        idList1.get(3),
                        idList1.get(4),
                        idList1.get(4),
                        idList1.get(5),
                        idList1.get(5),
                        idList1.get(6),
                        idList1.get(6),
                        idList1.get(7),
                        idList1.get(7)};

                ImageView[] tArr1 = new ImageView[]{
                        t1, t2, t5, t6, t9, t10,
                        t4, t8, t12, t3, t7, t11,
                        t13, t14, t15, t16};

                setCellsMargins(tArr1, vM, hM);

                showCells(iFaceArr1, tArr1, 16, iKeyArr1);

                // Set after dealing in this case only; showCells does not read pairTotal.
                pairTotal = 8;

                break;
        }
    }

    //=============
    public final void playSound(int musicResId)
    {
        // A non-zero id replaces any current player with a new one for that resource; zero
        // restarts the current player, so one must already exist or mp.start() throws.
        if (musicResId != 0)
        {
            if (mp != null) releaseMediaPlayer();

            // Create the {@link MediaPlayer} for the given sound resource
            mp = MediaPlayer.create(this, musicResId);
        }

        mp.start();
    }

    //=========================
    public final void checkPair(ImageView temp, int iFace_1, int iFace_2)
    {
        // Turns the second tapped card: as in revealCard the view is disabled and flip_card_decr
        // starts first, but flip_card_incr carries a PairCheckListener holding the two card
        // indices from onClick, first tap then this tap.
        temp.setElevation(0);

        Animator flipIn = AnimatorInflater.loadAnimator(this, R.animator.flip_card_incr);
        Animator flipOut = AnimatorInflater.loadAnimator(this, R.animator.flip_card_decr);

        temp.setEnabled(false);

        flipIn.setTarget(temp);
        flipOut.setTarget(temp);

        flipIn.addListener(new PairCheckListener(this, iFace_1, iFace_2));

        flipOut.addListener(new RevealOutListener(this, iFace_2, temp, flipIn, 1));

        flipOut.start();
    }

    //====================
    public final int indexOfTile(ImageView t)
    {
        // Linear search by reference over allCells; a view that was never dealt yields 0, the
        // first card's index, and no error.
        for (int i = 0; i < allCells.size(); ++i)
            if (allCells.get(i).tile == t) return i;

        return 0;
    }

    //========================
    public final void revealCard(int iFace, ImageView temp)
    {
        // Turns the first tapped card face up: disabling the view stops a repeat tap on it,
        // flip_card_decr starts now, and its RevealOutListener is given the picture id and
        // flip_card_incr to go on with.
        temp.setElevation(0);

        Animator flipIn = AnimatorInflater.loadAnimator(this, R.animator.flip_card_incr);
        Animator flipOut = AnimatorInflater.loadAnimator(this, R.animator.flip_card_decr);

        flipIn.setTarget(temp);
        flipOut.setTarget(temp);

        temp.setEnabled(false);

        flipIn.addListener(new RevealInListener(this, 1));

        flipOut.addListener(new RevealOutListener(this, iFace, temp, flipIn, 0));

        flipOut.start();
    }

    //=============
    public final void hideCard(ImageView temp)
    {
        // Turns a card back down. The local names are the reverse of revealCard, but the same
        // order runs: flip_card_decr, named flipIn here, starts first and its HideOutListener is
        // given the flip_card_incr animator. Unlike revealCard it neither disables the view nor
        // changes its elevation.
        Animator flipOut = AnimatorInflater.loadAnimator(this, R.animator.flip_card_incr);
        Animator flipIn = AnimatorInflater.loadAnimator(this, R.animator.flip_card_decr);

        flipOut.setTarget(temp);
        flipIn.setTarget(temp);

        flipOut.addListener(new HideInListener(this, temp, 0));

        flipIn.addListener(new HideOutListener(this, temp, flipOut, 0));

        flipIn.start();
    }

    //==========================
    public final ArrayList<Integer> pickRandomIds(int maxCount)
    {
        // Returns up to maxCount distinct indices in random order by shuffling 1 to pictureCount
        // through repeated random removal and keeping the first maxCount draws, each minus one.
        // With pictureCount 5 and maxCount 2, draws 4, 1, 5, 3, 2 give [3, 0]. setUpLevel reads
        // indices up to maxCount-1, so pictureCount must be at least maxCount.
        ArrayList<Integer> list = new ArrayList<>();
        ArrayList<Integer> tempIDList = new ArrayList<>(pictureCount);

        int c = 0;
        AppUtils.loopCounter = 0;

        for (int i = 1; i <= pictureCount && !AppUtils.loopLimitReached(); i++)
            tempIDList.add(i);

        Random random = new Random();

        while (tempIDList.size() > 0)
        {
            // Drawing goes on after the result is full, with c only counting, until tempIDList is
            // empty.
            int index = (Integer) Helpers.removeRandom(tempIDList, random) - 1;

            if (c < maxCount)
                list.add(index);

            c++;
        }

        return list;
    }

    //============
    public final int getPictureId(int pos)
    {
        // Returns pictureIdArr[pos] and builds the table on first use; a pos at or beyond its
        // length gives 0, and a negative pos throws. setUpLevel and onCreate call it with 0 just
        // to make sure the table exists.
        if (pictureIdArr == null)
        {
            int[] nt = PictureSets.firstSet();
            int[] other = PictureSets.secondSet();
            int[] pixar = PictureSets.extraSet;

            // Only the first 11 ids of the last set are used
            pictureIdArr = new int[nt.length + other.length + 11];
            // The first set fills the start, the second follows, then the extra entries; with sets
            // of 20 and 15 ids they occupy 0-19, 20-34 and 35-45 of a 46-slot table. extraSet must
            // hold at least 11 entries or arraycopy throws.
            System.arraycopy(nt, 0, pictureIdArr, 0, nt.length);
            System.arraycopy(other, 0, pictureIdArr, nt.length, other.length);
            System.arraycopy(pixar, 0, pictureIdArr, nt.length + other.length, 11);
        }

        if (pos < pictureIdArr.length)
            return pictureIdArr[pos];

        return 0;
    }

    //=============
    public int progress;

    //======================
    public FrameLayout adContainer;

    /**
     * Order matters: without a ready DataStore it hands over to SplashActivity and returns before
     * any view is touched. Otherwise it binds the tiles, builds the picture table so ar can be
     * sized from it, and creates allCells, all before setUpLevel writes into ar and allCells.
     */
    @Override
    public final void onCreate(Bundle onSaved)
    {
        super.onCreate(onSaved);
        setContentView(R.layout.flip_same_picture_game);

        if (!DataStore.isReady(this))
        {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return;
        }

        // Every creation starts at level 0, the four-card grid without preview flips; level is not
        // kept in the saved bundle.
        level = 0;

        // 2 rows
        row1Layout = findViewById(R.id.ll1);
        row2Layout = findViewById(R.id.ll2);

        // Game cells
        t1 = findViewById(R.id.t1);
        t2 = findViewById(R.id.t2);
        t3 = findViewById(R.id.t3);
        t4 = findViewById(R.id.t4);
        t5 = findViewById(R.id.t5);
        t6 = findViewById(R.id.t6);
        t7 = findViewById(R.id.t7);
        t8 = findViewById(R.id.t8);
        t9 = findViewById(R.id.t9);
        t10 = findViewById(R.id.t10);
        t11 = findViewById(R.id.t11);
        t12 = findViewById(R.id.t12);
        t13 = findViewById(R.id.t13);
        t14 = findViewById(R.id.t14);
        t15 = findViewById(R.id.t15);
        t16 = findViewById(R.id.t16);

        // All sixteen tiles share this activity as click listener; tiles that setUpLevel sets to
        // GONE receive no taps.
        t1.setOnClickListener(this);
        t2.setOnClickListener(this);
        t3.setOnClickListener(this);
        t4.setOnClickListener(this);
        t5.setOnClickListener(this);
        t6.setOnClickListener(this);
        t7.setOnClickListener(this);
        t8.setOnClickListener(this);
        t9.setOnClickListener(this);
        t10.setOnClickListener(this);
        t11.setOnClickListener(this);
        t12.setOnClickListener(this);
        t13.setOnClickListener(this);
        t14.setOnClickListener(this);
        t15.setOnClickListener(this);
        t16.setOnClickListener(this);

        // onClick raises this flag on each tile tap; within this class only this line lowers it.
        isWaiting = false;

        //========================<<<
        AppUtils.registerScreen(this);

        av = findViewById(R.id.win_animation);

        backButton = findViewById(R.id.back_button);

        windowBlockView = findViewById(R.id.windowBlockView);

        backButton.setOnClickListener(this);

        // Attach an OnTouchListener to a view.
        windowBlockView.setOnTouchListener(new TouchHandler(5, this));

        //========================<<<
        ConstraintLayout constraintMain = findViewById(R.id.constraint_main);

        getPictureId(0);
        // ar gets one slot per picture in the table; setUpLevel writes at most eight of them.
        ar = new int[pictureIdArr.length];

        allCells = new ArrayList<>();
        imageTop = findViewById(R.id.hlpIv);

        imageTost = findViewById(R.id.legendTxtVw);

        setUpLevel();

        //========================<<<
        navigatingAway = false;

        adContainer = findViewById(R.id.adContainerView);

        BannerHelper.load(this, adContainer, null);

        NavigationHelper.init(this);

        ((ImageRequests) c_2.b(this).e(this)).x(R.drawable.back_previous).I(backButton);

        playSound(AppUtils.resolveSound(this, R.raw.if_game));

        //========================<<<
        int p;

        // Recreation restores progress from the bundle under the key written in
        // onSaveInstanceState; a fresh start looks it up in DataStore's progress table, passing
        // ar.length.
        if (onSaved != null)
            p = onSaved.getInt("id_progress");
        else
        {
            String currentLevel = s2_2.q(getResources().getResourceEntryName(R.drawable.app_background), 3, 0);
            p = DataStore.getInstance(this).progressTable().find(ar.length, this, currentLevel).getValue();
        }

        this.progress = p;

        r().a(this, new BackCallback(this, 4));
    }

    //==============
    public int pairTotal;

    /**
     * Each tile branch works the same way: on the first tap of a turn, with currentCardIndex at
     * -1, it records the card's index and reveals it; on the second it calls checkPair with the
     * stored index and the new one. isWaiting is raised before any branch, so further taps are
     * ignored until it is cleared elsewhere.
     */
    @Override
    public void onClick(View v)
    {
        int i;

        if (!isWaiting)
        {
            isWaiting = true;

            if (v.getId() == t1.getId())
            {
                i = indexOfTile(t1);
                // A second tap on the open card cannot arrive here while revealCard keeps that
                // view disabled.
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                // currentCardIndex is left set here; checkPair passes both indices on to its
                // listener.
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t2.getId())
            {
                i = indexOfTile(t2);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t3.getId())
            {
                i = indexOfTile(t3);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t4.getId())
            {
                i = indexOfTile(t4);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t5.getId())
            {
                i = indexOfTile(t5);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t6.getId())
            {
                i = indexOfTile(t6);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t6.getId())
            {
                i = indexOfTile(t6);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t7.getId())
            {
                i = indexOfTile(t7);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t8.getId())
            {
                i = indexOfTile(t8);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t9.getId())
            {
                i = indexOfTile(t9);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t10.getId())
            {
                i = indexOfTile(t10);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t11.getId())
            {
                i = indexOfTile(t11);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t12.getId())
            {
                i = indexOfTile(t12);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t13.getId())
            {
                i = indexOfTile(t13);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t14.getId())
            {
                i = indexOfTile(t14);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t15.getId())
            {
                i = indexOfTile(t15);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
            else if (v.getId() == t16.getId())
            {
                i = indexOfTile(t16);
                if (currentCardIndex == -1)
                {
                    currentCardIndex = i;
                    revealCard(allCells.get(i).face, allCells.get(i).tile);
                    return;
                }
                checkPair(allCells.get(i).tile, currentCardIndex, i);
            }
        }

        // Back button
        if (v.getId() == backButton.getId())
        {
            // Marks the exit as in-app navigation so onStop skips AppUtils.onBackground.
            navigatingAway = true;

            NavigationHelper.navigate(this, new ViewAction(this, v, 8));
        }

    }

    //=============
    public final void releaseMediaPlayer()
    {
        // Does nothing when mp is already null; otherwise it stops a playing or looping player,
        // releases it and clears the field so the next playSound with a non-zero id creates a
        // fresh one.
        if (mp != null)
        {
            if (mp.isPlaying() || mp.isLooping())
                mp.stop();

            mp.release();
            mp = null;
        }
    }

    //========================
    @Override
    public final void onDestroy()
    {
        // The banner is destroyed and the player released before the superclass teardown.
        BannerHelper.destroy(adContainer);
        releaseMediaPlayer();
        super.onDestroy();
    }

    //=============
    @Override
    public final void onPause()
    {
        BannerHelper.pause(adContainer);
        super.onPause();

        PlaybackManager.getInstance().pause();
    }

    @Override
    public final void onRestart()
    {
        // Clears navigatingAway on return so a later onStop reports backgrounding again.
        AppUtils.onForeground();

        navigatingAway = false;
        super.onRestart();
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        BannerHelper.resume(adContainer);
    }

    @Override
    public final void onSaveInstanceState(Bundle onSaved)
    {
        // Written under the key onCreate reads back when the bundle is present.
        onSaved.putInt("id_progress", progress);
        super.onSaveInstanceState(onSaved);
    }

    @Override
    public final void onStart()
    {
        AppUtils.onForeground();
        super.onStart();
    }

    @Override
    public final void onStop()
    {
        // The player is released on every stop, and onStart does not start sound again.
        releaseMediaPlayer();

        // Backgrounding is reported only when the stop did not follow the back button's
        // navigation.
        if (!navigatingAway)
            AppUtils.onBackground();

        super.onStop();
    }

}
