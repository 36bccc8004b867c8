/*
 * Runs a letter game in which the player drags a bee, or taps a letter, to reach the letter
 * matching the host activity's position. onCreateView inflates and prepares the views, and
 * setListeners wires the listeners and fills letterViews, which stays empty until that call.
 * onResume picks three distinct distractor letters and shuffles them with the target into the four
 * slots, tagging each slot with its letter index. A bee drop is hit-tested in onTouch: a match
 * hides the other letters and asks the activity to advance, while a miss animates the bee back.
 * onPause stops sounds and animators so no end listener fires on a paused screen.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public class FindAlphabetFragment extends BaseFragment implements View.OnTouchListener, View.OnClickListener {

    public TextView letterView1;
    public TextView letterView2;
    public TextView letterView3;
    public TextView letterView4;
    public ImageView beeView;
    public View touchView;
    /**
     * Holds the four letter TextViews in slot order, filled once by setListeners and iterated in
     * onResume and onTouch.
     */
    public ArrayList letterViews;
    public int targetIndex;
    public ObjectAnimator beeAnimator;
    public ObjectAnimator FourCcer;
    public boolean isInitializing = true;
    public boolean touchEnabled = true;

    public FrameLayout adsContainer;
    public Image_View_Width_Same_Height_By_Width_Default finishView;
    public ConstraintLayout contentLayout;

    public float touchOffsetX = 0;
    public float touchOffsetY;
    /**
     * Stores the id of the view that owns the current drag rather than a pointer id, and 0 means
     * no view owns it.
     */
    public int activePointerId = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_find_alphabet, container, false);
        beeView = v.findViewById(R.id.activity_find_alphabet_bee);
        letterView1 = v.findViewById(R.id.activity_find_alphabet_letter_1);
        letterView2 = v.findViewById(R.id.activity_find_alphabet_letter_2);
        letterView3 = v.findViewById(R.id.activity_find_alphabet_letter_3);
        letterView4 = v.findViewById(R.id.activity_find_alphabet_letter_4);
        adsContainer = v.findViewById(R.id.activity_find_alphabet_ads_content);
        finishView = v.findViewById(R.id.finish);
        contentLayout = v.findViewById(R.id.activity_find_alphabet_layout_content);
        // The finish image and ads container are taken out of the layout, so neither is shown on
        // this screen.
        contentLayout.removeView(finishView);
        contentLayout.removeView(adsContainer);
        contentLayout.setBackgroundResource(R.drawable.background_find_letter);
        touchView = v.findViewById(R.id.touch);
        isInitializing = false;
        letterViews = new ArrayList(4);
        beeView.setImageResource(R.drawable.bee_sprite);
        ((AnimationDrawable) beeView.getDrawable()).start();
        // The bee's layout params come from its ConstraintLayout parent; its width is a fraction of that parent.
        ConstraintLayout.LayoutParams l = (ConstraintLayout.LayoutParams) beeView.getLayoutParams();
        // At 0.145 the bee takes 14.5% of its parent's width.
        l.matchConstraintPercentWidth = 0.145f;
        beeView.setLayoutParams(l);
        return v;
    }

    @Override
    public final void setListeners() {
        beeView.setOnTouchListener(this);
        letterView1.setOnClickListener(this);
        letterView2.setOnClickListener(this);
        letterView3.setOnClickListener(this);
        letterView4.setOnClickListener(this);
        letterViews.add(letterView1);
        letterViews.add(letterView2);
        letterViews.add(letterView3);
        letterViews.add(letterView4);
    }

    @Override
    public final void onPause() {
        SoundManager.getInstance().stopAll();
        if (beeAnimator != null) {
            // Listeners are removed before cancel() because cancel() delivers end callbacks, which
            // would otherwise run the pending AnimatorEndListener after the pause.
            beeAnimator.removeAllListeners();
            beeAnimator.cancel();
            beeAnimator = null;
        }
        if (FourCcer != null) {
            FourCcer.removeAllListeners();
            FourCcer.cancel();
            FourCcer = null;
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The round is left unchanged while the host is missing, is not a LocalizedActivity, or is
        // showing an interstitial ad.
        if (getHostActivity() == null || !(getHostActivity() instanceof LocalizedActivity) || ((LocalizedActivity) getHostActivity()).interstitialAd.is_showing_ads) return;
        if (getHostActivity() == null) return;
        LocaleUtils.applyLocale(getHostActivity());
        LocaleUtils.applyLocale(getHostActivity());
        // The host must be an All_Alphabet_Activity, or this cast throws.
        All_Alphabet_Activity activity = (All_Alphabet_Activity) getHostActivity();
        if (activity == null) return;
        LocaleUtils.applyLocale(getHostActivity());
        int count = AppConstants.getLetterCount();
        Random r = new Random();

        // The shared loopCounter is reset before each loop that checks loopLimitReached, so each
        // loop's guard starts from 0.
        LocaleUtils.loopCounter = 0;
        // Letters hidden by an earlier success are shown again for the new round.
        for (int i = 0; i < letterViews.size() && !LocaleUtils.loopLimitReached(); i++) ((TextView) letterViews.get(i)).setVisibility(View.VISIBLE);

        // The bee's tag holds the target index, and a drop succeeds only when the letter's tag
        // matches it as a string.
        targetIndex = activity.position;
        beeView.setVisibility(View.VISIBLE);
        SoundManager.getInstance().play(getHostActivity(),
                LocaleUtils.getLocalizedSound(getHostActivity(), R.raw.directions_help_bees_reach_letter),
                AppConstants.getLetterSound(targetIndex), new TypedCallbackAdapter(16, this));

        // Clearing the translation puts the bee back at its layout position before the new round.
        beeView.setTranslationX(0);
        beeView.setTranslationY(0);
        beeView.setTag(targetIndex);

        // Pick three other letters as distractors.
        int index2 = r.nextInt(count);
        LocaleUtils.loopCounter = 0;
        // Redraws until index2 differs from the target, which needs at least two letters.
        for (; targetIndex == index2 && !LocaleUtils.loopLimitReached();) index2 = r.nextInt(count);

        int index3 = r.nextInt(count);
        LocaleUtils.loopCounter = 0;
        for (; index3 == targetIndex || index3 == index2 && !LocaleUtils.loopLimitReached();) index3 = r.nextInt(count);

        int index4 = r.nextInt(count);
        LocaleUtils.loopCounter = 0;
        // This loop has no limit check, so it ends only when the letter count is at least 4 and a
        // fourth distinct index exists.
        for (; index4 == targetIndex || index4 == index2 || index4 == index3;) index4 = r.nextInt(count);

        // Slot 0 of indexs is always the target, and randOrder decides which TextView shows it.
        int[] indexs = {targetIndex, index2, index3, index4};
        Random rands = new Random();

        int[] randOrder = new int[4];

        // The pool holds each slot number once, so drawing without replacement yields a
        // permutation of 0 to 3.
        ArrayList listOfInt = new ArrayList(4);
        listOfInt.add(3);
        listOfInt.add(2);
        listOfInt.add(0);
        listOfInt.add(1);

        // Shuffle the four letters into random slots.
        LocaleUtils.loopCounter = 0;
        for (int i = 0; i < 4 && !LocaleUtils.loopLimitReached(); i++) {
            // Example: from [3,2,0,1], draws of 1, 0, 1 and 0 give randOrder {2,3,1,0}, so
            // letterView4 shows indexs[0], the target.
            int rand = rands.nextInt(listOfInt.size());
            int randItem = (int) listOfInt.get(rand);
            randOrder[i] = randItem;

            // With an int argument, remove() deletes by position, not by value, and the drawn
            // value has already been copied into randOrder.
            listOfInt.remove(rand);
        }


        // Each slot shows only the first character of the letter's name, which throws if a name is
        // empty.
        letterView1.setText(AppConstants.getLetterName(indexs[randOrder[0]]).substring(0, 1));
        letterView2.setText(AppConstants.getLetterName(indexs[randOrder[1]]).substring(0, 1));
        letterView3.setText(AppConstants.getLetterName(indexs[randOrder[2]]).substring(0, 1));
        letterView4.setText(AppConstants.getLetterName(indexs[randOrder[3]]).substring(0, 1));
        // The tags carry the letter indices that drops and taps are matched against.
        letterView1.setTag(indexs[randOrder[0]]);
        letterView2.setTag(indexs[randOrder[1]]);
        letterView3.setTag(indexs[randOrder[2]]);
        letterView4.setTag(indexs[randOrder[3]]);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == letterView1.getId()) {
            moveBeeTo(v);
        } else if (id == letterView2.getId()) {
            moveBeeTo(v);
        } else if (id == letterView3.getId()) {
            moveBeeTo(v);
        } else if (id == letterView4.getId()) {
            moveBeeTo(v);
        }
    }

    /**
     * Flies the bee from its current position to the tapped letter's x and y, replacing any flight
     * already running.
     */
    public final void moveBeeTo(View v) {

        PropertyValuesHolder Xp = PropertyValuesHolder.ofFloat("x", beeView.getX(), v.getX());
        PropertyValuesHolder Yp = PropertyValuesHolder.ofFloat("y", beeView.getY(), v.getY());
        // A running flight is cancelled with its listeners removed first, so its end handler never
        // runs for a letter the player moved away from.
        if (beeAnimator != null) {
            beeAnimator.removeAllListeners();
            beeAnimator.cancel();
            beeAnimator = null;
        }

        beeAnimator = ObjectAnimator.ofPropertyValuesHolder(beeView, Xp, Yp, Xp, Yp);
        // Slots 1 and 2 get a 1500 ms flight, and slots 3 and 4 get 1000 ms.
        if (v.getId() == letterView1.getId() || v.getId() == letterView2.getId()) beeAnimator.setDuration(1500);
        else {
            beeAnimator.setDuration(1000);
        }
        beeAnimator.start();
        String item = v.getTag().toString();
        // The end listener receives the tapped letter's tag string and view.
        beeAnimator.addListener(new AnimatorEndListener(this, item, v, 1));

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Touches on touchView are consumed without effect.
        if (v.getId() == touchView.getId()) return true;
        if (!touchEnabled) return true;

        // The first view touched claims the drag, and touches on any other view are swallowed
        // until UP or CANCEL resets the claim to 0.
        if (activePointerId == 0) activePointerId = v.getId();
        if (v.getId() != activePointerId) return true;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                SoundManager.getInstance().play(getHostActivity(), R.raw.animals_effect_bee_s, true, SoundManager.volume(90));
                // These offsets make each move put the touch point at the bee's bottom centre:
                // with a 100 by 80 bee touched at (30,50), a move shifts it by -20 in x and -30 in
                // y, so the finger lands at (50,80) in the bee.
                touchOffsetX = (float) v.getWidth() / 2;
                touchOffsetY = (float) v.getHeight();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                v.setX(v.getX() + (event.getX()) - touchOffsetX);
                v.setY(v.getY() + (event.getY()) - touchOffsetY);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture returns the bee to its layout position and releases the
                // claim.
                animateBackToOrigin(v);
                activePointerId = 0;
                return true;
            }
            case MotionEvent.ACTION_UP:
                // Each letter's hit area is enlarged by a quarter of the bee's size.
                int hightOfChild = 4;
                int marginX = v.getWidth() / hightOfChild;
                int marginY = v.getHeight() / hightOfChild;
                View targetView = null;
                LocaleUtils.loopCounter = 0;
                // The drop point is the touch position on screen, matching the letters' screen boxes.
                int XAxis = (int) event.getRawX();
                int YAxis = (int) event.getRawY();
                for (int i = 0; i != letterViews.size(); i++) {
                    if (LocaleUtils.loopLimitReached()) break;
                    View view = (View) letterViews.get(i);
                    int[] location = {0, 0};
                    view.getLocationOnScreen(location);
                    // The top-left corner moves out by the margin, but lowerRight adds back only
                    // width plus margin, so the right edge stays at the letter's edge. For
                    // example, with an 80-wide bee (margin 20) and a letter at screen x 300 that
                    // is 100 wide, the box spans x 280 to 400.
                    Point upperLeft = new Point(location[0] - marginX, location[1] - marginY);
                    Point lowerRight = new Point(upperLeft.x + view.getWidth() + marginX, upperLeft.y + view.getHeight() + marginY);
                    // The bottom is extended further by a third of the first letter's height. For
                    // example, a 60-high bee (margin 15) and a 90-high letter whose top is at 500
                    // give y from 485 to 590, plus 30, ending at 620.
                    Point lowerRight2 = new Point(lowerRight.x, lowerRight.y + (((TextView) letterViews.get(0)).getHeight() / 3));
                    if (XAxis >= upperLeft.x && XAxis <= lowerRight2.x) {
                        if (YAxis >= upperLeft.y && YAxis <= lowerRight2.y) {
                            // The first letter in slot order whose box holds the drop point is
                            // taken, and the loop stops there.
                            targetView = view;
                            break;
                        }
                    }
                }

                if (targetView != null && targetView.getTag().toString().equals(v.getTag().toString())) {
                    SoundManager.getInstance().stopEffects();
                    SoundManager.getInstance().playSuccess();

                    LocaleUtils.loopCounter = 0;
                    for (int i = 0; i < letterViews.size() && !LocaleUtils.loopLimitReached(); i++) {
                        // Only the matching letter stays visible after a correct drop.
                        if (!((TextView) letterViews.get(i)).getTag().toString().equals(v.getTag().toString()))
                            ((TextView) letterViews.get(i)).setVisibility(View.INVISIBLE);
                    }


                    if (getHostActivity() == null) return true;

                    All_Alphabet_Activity activity = (All_Alphabet_Activity) getHostActivity();
                    if (activity == null) return true;
                    // Hands the success over to the host activity to advance the game.
                    activity.flyStarToStar4();

                } else {
                    SoundManager.getInstance().play(getHostActivity(), R.raw.animals_effect_bee_s, true, SoundManager.volume(50));
                    touchEnabled = true;
                    // On a miss or a drop outside every letter, the bee slides back and the bee
                    // sound plays at the lower volume level.
                    animateBackToOrigin(v);
                }

                // Releasing the claim lets the next gesture on the bee start a fresh drag.
                activePointerId = 0;
                return true;
        }

        return true;
    }

    /**
     * Slides a view back to zero translation, with a duration computed from its bottom edge, so it
     * returns to its layout position.
     */
    public static void animateBackToOrigin(View v) {
        int height = v.getBottom();
        int time = ErrorLogger2.computeDuration(v, height, 80, 100);

        PropertyValuesHolder Xp = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0);
        PropertyValuesHolder Yp = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0);

        ObjectAnimator Yanimator1 = ObjectAnimator.ofPropertyValuesHolder(v, Xp, Yp);
        Yanimator1.setDuration(time);
        Yanimator1.start();
    }
}
