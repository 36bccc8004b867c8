/*
 * Runs one round of a three-choice quiz inside a host activity, in a mode picked from
 * LocaleUtils.getLevel: levels 1 through roundLimit play a word and ask for the matching image,
 * and other levels show an image and ask for the matching word on a button. onCreateView binds the
 * views and reads the target, onStart wires the listeners, and onResume draws two other item ids,
 * shuffles all three with randomOrder and fills the answer views. The shuffled ids kept in
 * firstChoice, secondChoice and thirdChoice let onClick map a tapped view to an item id, which
 * checkButtonAnswer or checkImageAnswer then compares with targetPosition.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public class QuizFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * In image mode this becomes a small speaker icon that replays the word when tapped; in text
     * mode it shows the picture of the item to name.
     */
    public ImageView questionImage;
    public Button firstButton;
    public Button secondButton;
    public Button thirdButton;
    public ImageView imageOne;
    public ImageView imageTwo;
    public ImageView imageThree;
    /**
     * Overlay view whose touches onTouch always consumes.
     */
    public View touchView;
    public ConstraintLayout contentLayout;
    /**
     * Holds the three answer buttons in display order; it is filled in onCreateView and walked
     * when buttons are shown or hidden.
     */
    public ArrayList answerButtons;
    /**
     * Item id of the correct answer, read from the "id_position" argument; it stays 0 when the
     * fragment has no arguments.
     */
    public int targetPosition;
    /**
     * After the shuffle in onResume, this is the item id shown by the first answer view
     * (firstButton or imageOne); secondChoice and thirdChoice do the same for the second and third
     * views, and onClick passes them to the check methods.
     */
    public int firstChoice;
    public int secondChoice;
    public int thirdChoice;
    /**
     * imageLayout holds the image choices and anchors questionImage below it in image mode;
     * textLayout is hidden in that mode.
     */
    public LinearLayout imageLayout, textLayout;
    /**
     * The three answer images, in the same order as answerButtons, so index i in both lists names
     * the same slot.
     */
    public ArrayList imageViews;
    /**
     * Star emitter created on a correct image answer and kept in a field so onPause can cancel it;
     * it is null until the first such answer.
     */
    public BubbleAnimation bubbleAnimation;
    /**
     * Highest level that still uses image mode: levels 1 through 5 pick images, while level 0 and
     * levels above 5 use word buttons.
     */
    public final int roundLimit;
    public QuizFragment(){
        roundLimit = 5;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, since the fragment's returned
        // root is added by the framework.
        View root = inflater.inflate(R.layout.fragment_fruits_chose_word_by_image, container, false);
        // connect code with view from xml
        firstButton = root.findViewById(R.id.fruits_chose_word_by_image_button_1);
        secondButton = root.findViewById(R.id.fruits_chose_word_by_image_button_2);
        thirdButton = root.findViewById(R.id.fruits_chose_word_by_image_button_3);
        questionImage = root.findViewById(R.id.fruits_chose_word_by_image_image);
        contentLayout = root.findViewById(R.id.fruits_chose_word_by_image_parent_content);

        imageOne = root.findViewById(R.id.activity_chose_animals_by_sound_image_1);
        imageTwo = root.findViewById(R.id.activity_chose_animals_by_sound_image_2);
        imageThree = root.findViewById(R.id.activity_chose_animals_by_sound_image_3);
        imageLayout = root.findViewById(R.id.linearLayout);
        textLayout = root.findViewById(R.id.relativeLayout);
        touchView = root.findViewById(R.id.touch);

        // Without arguments targetPosition keeps its default of 0, so item 0 becomes the answer.
        if (getArguments() != null) {
            targetPosition = getArguments().getInt("id_position", 0); // get item position from getArguments()
        }

        // set background image for activity
        contentLayout.setBackgroundResource(R.drawable.background_fruits_choose_the_word);

        // init lists of answer views
        imageViews = new ArrayList(3);
        answerButtons = new ArrayList(3);
        // add views to list
        answerButtons.add(firstButton);
        answerButtons.add(secondButton);
        answerButtons.add(thirdButton);
        imageViews.add(imageOne);
        imageViews.add(imageTwo);
        imageViews.add(imageThree);
        return root;
    }

    /**
     * Stops every sound and any running star burst so nothing keeps playing once the fragment
     * leaves the foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // stop anything that still playing here
        SoundManager.getInstance().stopAll();
        if (bubbleAnimation != null){
            bubbleAnimation.cancel();
        }
    }

    /**
     * Builds a fresh round on every resume, so coming back re-rolls the distractors and the
     * shuffle. Nothing runs unless the host is a LocalizedActivity whose interstitial ad is not
     * showing.
     */
    @Override
    public final void onResume() {
        // start game
        super.onResume();
        if (getHostActivity() != null){
            // check if have any interstitial ads is still playing or not if not play any thing
            if (getHostActivity() instanceof LocalizedActivity) {
                if (!(((LocalizedActivity) getHostActivity()).interstitialAd.is_showing_ads)){
                    LocaleUtils.applyLocale(getHostActivity());
                    LocaleUtils.applyLocale(getHostActivity());
                    // Image mode applies when the level is between 1 and roundLimit inclusive; for
                    // example level 3 plays the word and shows three images, while level 0 or 6
                    // falls through to text mode below.
                    if (LocaleUtils.getLevel(getHostActivity()) <= roundLimit
                            && LocaleUtils.getLevel(getHostActivity()) != 0) {
                        // image mode: pick the image that matches the spoken word
                        Random rand = new Random();
                        imageLayout.setVisibility(View.VISIBLE);
                        AppConstants.ensureInitialized();
                        firstChoice = targetPosition;
                        questionImage.setEnabled(true);
                        // Distractor ids are drawn from 0 to 27. The loop redraws while
                        // secondChoice equals the target and stops early once
                        // LocaleUtils.loopLimitReached() reports the limit; loopCounter is set to
                        // 0 before each loop that consults that check.
                        secondChoice = rand.nextInt(28);
                        LocaleUtils.loopCounter = 0;
                        while (firstChoice == secondChoice && !LocaleUtils.loopLimitReached()) {
                            secondChoice = rand.nextInt(28);
                        }
                        thirdChoice = rand.nextInt(28);
                        LocaleUtils.loopCounter = 0;
                        // Redraws while thirdChoice equals the target; a match with secondChoice
                        // is redrawn only while LocaleUtils.loopLimitReached() is false.
                        while (thirdChoice == firstChoice
                                || (thirdChoice == secondChoice && !LocaleUtils.loopLimitReached())) {
                            thirdChoice = rand.nextInt(28);
                        }
                        // randOrder[k] names which of the three unshuffled items view k shows;
                        // with {2,0,1}, imageOne gets thirdChoice's picture, imageTwo the target's
                        // and imageThree secondChoice's.
                        int[] randOrder = randomOrder();
                        int[] imageList = {
                                AppConstants.getImage(firstChoice),
                                AppConstants.getImage(secondChoice),
                                AppConstants.getImage(thirdChoice)};
                        // Clears any green or red tint left on the images by a previous round
                        // before the new pictures load.
                        imageOne.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                        imageTwo.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                        imageThree.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                        imageOne.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                        imageTwo.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                        imageThree.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                        ImageLoader.load(imageList[randOrder[0]], ImageLoader2.with(QuizFragment.this))
                                .into(imageOne);
                        ImageLoader.load(imageList[randOrder[1]], ImageLoader2.with(QuizFragment.this))
                                .into(imageTwo);
                        ImageLoader.load(imageList[randOrder[2]], ImageLoader2.with(QuizFragment.this))
                                .into(imageThree);
                        // Word buttons are hidden in image mode, and the images are enabled again
                        // because a previous answer disables them.
                        firstButton.setVisibility(View.GONE);
                        secondButton.setVisibility(View.GONE);
                        thirdButton.setVisibility(View.GONE);
                        imageOne.setEnabled(true);
                        imageTwo.setEnabled(true);
                        imageThree.setEnabled(true);
                        questionImage.setEnabled(true);

                        // Shrinks the question image to 10% of the parent width and 20% of its
                        // height, places it below the image row and derives its height from the
                        // width at a 1.1:1 ratio, so it serves as a speaker icon.
                        ConstraintParams param = (ConstraintParams) questionImage.getLayoutParams();
                        param.matchConstraintPercentWidth = 0.1f;
                        param.matchConstraintPercentHeight = 0.2f;
                        param.topToBottom = imageLayout.getId();
                        param.dimensionRatio = "H,1.1:1";
                        textLayout.setVisibility(View.GONE);
                        questionImage.setLayoutParams(param);
                        ImageLoader2.with(QuizFragment.this).load(R.drawable.ic_megaphone)
                                .into(questionImage);

                        // The target id is saved before the choice fields are overwritten by the
                        // shuffle; targetPosition itself is not changed.
                        int rightAnswer = targetPosition;
                        int[] answers = {firstChoice, secondChoice, thirdChoice};
                        // Reorders the ids with the same randOrder used for the images, so each
                        // choice field matches the picture in its view; continuing the {2,0,1}
                        // example, firstChoice becomes the old thirdChoice and secondChoice
                        // becomes the target.
                        firstChoice = answers[randOrder[0]];
                        secondChoice = answers[randOrder[1]];
                        thirdChoice = answers[randOrder[2]];
                        // show the image choices
                        imageOne.setVisibility(View.VISIBLE);
                        imageTwo.setVisibility(View.VISIBLE);
                        imageThree.setVisibility(View.VISIBLE);
                        int soundId = AppConstants.getSound(rightAnswer);
                        // Speaks the target word, passing a TaggedWrapper tied to this fragment as
                        // the third argument; tapping questionImage replays the word through
                        // onClick.
                        SoundManager.getInstance().play(getHostActivity(), soundId, new TaggedWrapper(16, this));
                        return;
                    }
                // text mode: pick the word that matches the image
                AppConstants.ensureInitialized();
                // Text mode, reached when the level is 0 or above roundLimit: the same
                // draw-and-shuffle steps run as in image mode, but the names go on the buttons.
                Random rand = new Random();
                firstChoice = targetPosition;
                LocaleUtils.loopCounter = 0;
                // show the answer buttons
                for (int i = 0; i < answerButtons.size(); i++) {
                    ((Button) answerButtons.get(i)).setVisibility(View.VISIBLE);
                    ((Button) answerButtons.get(i)).setEnabled(true);
                }
                questionImage.setEnabled(true);
                // Tints are cleared because a previous right or wrong answer left the buttons
                // green or red.
                firstButton.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                secondButton.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                thirdButton.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
                firstButton.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                secondButton.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                thirdButton.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

                // init wrong random answer until it not duplicate to answers
                secondChoice = rand.nextInt(28);
                LocaleUtils.loopCounter = 0;
                while (firstChoice == secondChoice && !LocaleUtils.loopLimitReached()) {
                    secondChoice = rand.nextInt(28);
                }
                thirdChoice = rand.nextInt(28);
                LocaleUtils.loopCounter = 0;
                while (thirdChoice == firstChoice
                        || (thirdChoice == secondChoice && !LocaleUtils.loopLimitReached())) {
                    thirdChoice = rand.nextInt(28);
                }

                // random answers list of item names and set span color
                int[] randOrder = randomOrder();
                // Names are listed in unshuffled order here and placed on the buttons through
                // randOrder, the same way the images are placed in image mode.
                String[] animalNames = {
                        AppConstants.getName(firstChoice),
                        AppConstants.getName(secondChoice),
                        AppConstants.getName(thirdChoice)};
                // Colours only the first character of each name red; with
                // SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after that character would also
                // take the red.
                final Spannable spantext = new SpannableStringBuilder(animalNames[randOrder[0]]);
                spantext.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                firstButton.setAllCaps(false);
                secondButton.setAllCaps(false);
                thirdButton.setAllCaps(false);
                // Selected and activated flags are cleared because checkButtonAnswer marks a wrong
                // pick as selected; setAllCaps(false) keeps the names in their own letter case.
                firstButton.setActivated(false);
                secondButton.setActivated(false);
                thirdButton.setActivated(false);
                firstButton.setSelected(false);
                secondButton.setSelected(false);
                thirdButton.setSelected(false);
                firstButton.setText(spantext);
                final Spannable spantext2 = new SpannableStringBuilder(animalNames[randOrder[1]]);
                spantext2.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                secondButton.setText(spantext2);
                final Spannable spantext3 = new SpannableStringBuilder(animalNames[randOrder[2]]);
                spantext3.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                thirdButton.setText(spantext3);

                // shuffle the choice ids in the same order as the names
                int[] answers = {firstChoice, secondChoice, thirdChoice};
                // Same reordering as in image mode, so firstChoice is the id behind the name on
                // firstButton.
                firstChoice = answers[randOrder[0]];
                secondChoice = answers[randOrder[1]];
                thirdChoice = answers[randOrder[2]];

                // load the question image
                ImageLoader2.with(QuizFragment.this).load(AppConstants.getImage(targetPosition)).into(questionImage);
                int itemIndex = targetPosition;
                // itemTypes[targetPosition] picks the spoken direction: 0 plays the fruit prompt
                // and any other value the vegetable prompt, both resolved through
                // LocaleUtils.getLocalizedSound.
                int resId = AppConstants.itemTypes[itemIndex] == 0
                        ? LocaleUtils.getLocalizedSound(getHostActivity(), R.raw.directions_whats_the_fruit_called) // 0 marks a fruit
                        : LocaleUtils.getLocalizedSound(getHostActivity(), R.raw.directions_whats_the_veges_called);
                SoundManager.getInstance().play(getHostActivity(), resId, null);

                return;
                }
            }
        }
    }

    /**
     * Wires every click to onClick and lets touchView swallow its touches. The mode test repeats
     * the one in onResume: in image mode a TaskRunnable with code 9 is posted on imageOne to run
     * later on the UI thread, and otherwise the three buttons get the board background.
     */
    @Override
    public final void onStart() {
        super.onStart();
        touchView.setOnTouchListener(this);
        // add listener for buttons view
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        questionImage.setOnClickListener(this);
        imageOne.setOnClickListener(this);
        imageTwo.setOnClickListener(this);
        imageThree.setOnClickListener(this);
        if (getHostActivity()!=null){
            // image mode is used while the game mode is within the limit and not zero
            if (LocaleUtils.getLevel(getHostActivity()) <= roundLimit
                    && LocaleUtils.getLevel(getHostActivity()) != 0) {
                // post the image-mode task to run after layout
                imageOne.post(new TaskRunnable(9,QuizFragment.this));
            } else {
                // show background for all buttons
                firstButton.setBackgroundResource(R.drawable.board);
                secondButton.setBackgroundResource(R.drawable.board);
                thirdButton.setBackgroundResource(R.drawable.board);
            }
        }
    }

    /**
     * Judges a word-button pick by comparing the id stored for that button with targetPosition. A
     * right pick is tinted green, the other buttons become INVISIBLE so they keep their space,
     * every button and the question image are disabled, and the host All_Fruits_Activity starts
     * its star animation. A wrong pick is tinted red, marked selected and disabled so it cannot be
     * tapped twice, a wrong-answer sound plays, and the round goes on. Nothing changes when no
     * host context is available.
     */
    public final void checkButtonAnswer(int selectedID, Button button) {
        // check if answer is the correct answer and change tint color
        if (selectedID == targetPosition) {
            if (getHostContext()!=null){
                button.setBackgroundTintList(ColorStateList.valueOf(getHostContext().getColor(R.color.btn_around_green_back)));
                button.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                // hide other buttons if selected button is the correct answer
                LocaleUtils.loopCounter = 0;
                // The id comparison keeps the chosen button visible; the loop stops early if
                // LocaleUtils.loopLimitReached() reports the limit.
                for (int i = 0; i < answerButtons.size() && !LocaleUtils.loopLimitReached(); i++) {
                    if (((Button) answerButtons.get(i)).getId() != button.getId()) {
                        ((Button) answerButtons.get(i)).setVisibility(View.INVISIBLE);
                    }
                }
                // disable all buttons
                firstButton.setEnabled(false);
                secondButton.setEnabled(false);
                thirdButton.setEnabled(false);
                questionImage.setEnabled(false);
                // notify the host activity of the correct answer
                All_Fruits_Activity mainActivity = ((All_Fruits_Activity) getHostActivity());
                if (mainActivity != null) {
                    mainActivity.startStarAnimation();
                    return;
                }
                return;
            }
            return;
        }
        if (getHostContext()!=null){ // set tint color red for selected wrong answers
            button.setBackgroundTintList(ColorStateList.valueOf(getHostContext().getColor(R.color.btn_around_red_alpha)));
            button.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            button.setSelected(true);
            button.setEnabled(false);
            // One of the wrong-answer sounds is picked by index, using RandomUtils.nextInt(3).
            SoundManager.getInstance().play(getHostActivity(), LocaleUtils.getWrongSounds(getHostActivity())[RandomUtils.nextInt(3)]);
        }
    }

    /**
     * Image-mode counterpart of checkButtonAnswer. A right pick also emits stars from
     * questionImage and stores the emitter in bubbleAnimation for onPause. A wrong image is tinted
     * red and disabled but, unlike a button, it is not marked selected.
     */
    public final void checkImageAnswer(int selectedID, ImageView imageView){
        // check if answer is the correct answer and change tint color
        if (selectedID == targetPosition) {
            if (getHostActivity()!=null){
                // add star animation
                bubbleAnimation = new BubbleAnimation(getHostActivity(), R.drawable.ic_stars, 2000L);
                bubbleAnimation.setSpeedRange(-0.1f, 0.1f, -0.1f, 0.1f);
                bubbleAnimation.randomizeRotation();
                bubbleAnimation.randomizeScale();
                bubbleAnimation.setFadeOut(1000L);
                bubbleAnimation.addModifier(new AnimationConfig(0.2f, 2000L));
                bubbleAnimation.emitFrom(questionImage);
                // The tint, hide and disable steps need a host context; the star burst above has
                // already been emitted before this check.
                if (getHostContext()!=null){
                imageView.setBackgroundTintList(ColorStateList.valueOf(getHostContext().getColor(R.color.btn_around_green_back)));
                imageView.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                // hide other images if selected image is the correct answer
                LocaleUtils.loopCounter = 0;
                // answerButtons.size() is used as the bound while imageViews is indexed; both
                // lists hold three views, so every image is covered.
                for (int i = 0; i < answerButtons.size() && !LocaleUtils.loopLimitReached(); i++) {
                    if (((ImageView) imageViews.get(i)).getId() != imageView.getId()) {
                        ((ImageView) imageViews.get(i)).setVisibility(View.INVISIBLE);
                    }
                }
                // disable all images for answering right
                imageOne.setEnabled(false);
                imageTwo.setEnabled(false);
                imageThree.setEnabled(false);
                questionImage.setEnabled(false);
                // notify the host activity of the correct answer
                All_Fruits_Activity mainActivity = ((All_Fruits_Activity) getHostActivity());
                if (mainActivity != null) {
                    mainActivity.startStarAnimation();
                    return;
                }
                    }
                return;
            }
            return;
        }
        if (getHostContext()!=null){ // set tint color red for selected wrong answers
            imageView.setBackgroundTintList(ColorStateList.valueOf(getHostContext().getColor(R.color.btn_around_red_alpha)));
            imageView.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            imageView.setEnabled(false);
            SoundManager.getInstance().play(getHostActivity(), LocaleUtils.getWrongSounds(getHostActivity())[RandomUtils.nextInt(3)]);
        }
    }

    /**
     * Returns a random permutation of 0, 1 and 2 by drawing one value at a time from a shrinking
     * list. For example, draws of 1, 0, 0 from lists of size 3, 2 and 1 take 0 from [2,0,1], then
     * 2 from [2,1], then 1 from [1], giving {0,2,1}. Each pick is uniform over what remains, so
     * the starting order adds no bias. If LocaleUtils.loopLimitReached() stops the loop early, the
     * slots not yet filled stay 0.
     */
    public static int[] randomOrder() {
        Random random = new Random();
        int[] arr = new int[3];
        ArrayList items = new ArrayList(3);
        items.add(2);
        items.add(0);
        items.add(1);
        int index = 0;
        LocaleUtils.loopCounter = 0;
        while (index < 3 && !LocaleUtils.loopLimitReached()) {
            int idx = random.nextInt(items.size());
            arr[index] = (Integer) items.get(idx);
            // Removing by int index rather than by value drops exactly the drawn entry, so no
            // value repeats.
            items.remove(idx);
            index++;
        }
        return arr;
    }

    /**
     * Maps each tapped view to the item id stored for its slot in firstChoice, secondChoice or
     * thirdChoice and hands that id to the matching check method; a tap on questionImage replays
     * the target word's sound instead.
     */
    @Override
    public final void onClick(View v) {
        int viewID = v.getId();
        if (viewID == firstButton.getId()) // button 1 selected
        {
            checkButtonAnswer(firstChoice, firstButton);
            return;
        }
        if (viewID == secondButton.getId()) // button 2 selected
        {
            checkButtonAnswer(secondChoice, secondButton);
            return;
        }
        if (viewID == thirdButton.getId()) // button 3 selected
        {
            checkButtonAnswer(thirdChoice, thirdButton);
            return;
        }
        if (viewID == questionImage.getId()) // pronounce sound if user touch image playing sound
        {
            SoundManager.getInstance().play(getHostActivity(), AppConstants.getSound(targetPosition));
            return;
        }
        if (viewID == imageOne.getId()){ // image 1 selected
            checkImageAnswer(firstChoice, imageOne);
            return;
        }
        if (viewID == imageTwo.getId()){ // image 2 selected
            checkImageAnswer(secondChoice, imageTwo);
            return;
        }
        if (viewID == imageThree.getId()){ // image 3 selected
            checkImageAnswer(thirdChoice, imageThree);
            return;
        }

    }

    /**
     * Returns true for every event, so touchView consumes all the touches it receives.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int viewID = v.getId();
        int touchID = touchView.getId();
        // consume every touch
        return true;
    }
}
