/*
 * Runs one round of an animal-naming quiz in one of two modes: for levels 1 to levelLimit the
 * animal's name is played and the learner taps one of three pictures, otherwise a picture is shown
 * and the learner taps one of three name buttons. onResume builds each round by putting
 * levelPosition in the first slot, drawing two random distractors, shuffling the three with
 * shuffledIndices and storing in the slot fields the animal index each view now shows. onClick
 * maps the tapped view to its slot and passes it to onButtonChosen or onImageChosen, which compare
 * it with correctPosition. A wrong answer starts an idle countdown that any click cancels, and
 * onPause stops the countdown, sounds and effects.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Handles its own clicks and touches; every answer view, the question image and the touch overlay
 * report back to onClick or onTouch here.
 */
public class AnimalsChoseWordByImageFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * After onResume, slotOnePosition, slotTwoPosition and slotThreePosition hold the animal index
     * shown in the first, second and third view, and correctPosition holds levelPosition, the
     * animal asked about; onClick compares a slot with correctPosition to judge an answer.
     */
    public int levelPosition, slotOnePosition, slotTwoPosition, correctPosition, slotThreePosition;
    public ConstraintLayout rootLayout;
    public ImageView questionImage, firstImage, secondImage, thirdImage;
    public Button firstButton, secondButton, thirdButton;
    public LinearLayout bottomLayout, optionsLayout;
    public View touchOverlay;
    public BubbleAnimation starEffect;
    public ArrayList<ImageView> imageViews;
    public ArrayList<Button> wordButtons;
    /**
     * Levels 1 up to this value use the picture answers; level 0 and any higher level use the word
     * buttons.
     */
    public final int levelLimit = 5;
    public int helpLevel = 1;
    /**
     * Only read by startCountdown: while it is above zero, a wrong answer starts no idle
     * countdown.
     */
    public int hintCount;
    /**
     * Non-null only while an idle countdown is pending; cancelCountdown sets it back to null so
     * startCountdown can create another.
     */
    public IdleCountdownTimer countdownTimer = null;
    /**
     * Kept so onPause can cancel the emitter and drop it.
     */
    public CloudEmitter zoomAnimator;

    // pulse the layout and start the emitter at the second answer
    public static void startZoomAnimation(AnimalsChoseWordByImageFragment fragment) {
        // The same progress test as onResume and setListeners. Keep all three in step, or the
        // emitter is anchored on views that are hidden in the current mode.
        if (LocaleUtils.getLevel(fragment.getHostActivity()) <= fragment.levelLimit
                && LocaleUtils.getLevel(fragment.getHostActivity()) != 0) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(fragment.rootLayout,
                    PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.2f)
            );
            UiHelpers.configureAnimator(objectAnimator, 500L, 2, 5);
            int[] location2 = new int[2];
            // getLocationInWindow writes the view's top-left corner in window coordinates; adding
            // the pivot moves the anchor to the view's pivot point, its centre unless a pivot was
            // set. Before layout, the location and the height are both zero.
            fragment.secondImage.getLocationInWindow(location2);
            int x = location2[0];
            int y = location2[1];

            fragment.zoomAnimator = new CloudEmitter(fragment.rootLayout, fragment.rootLayout.getChildCount(), x + fragment.secondImage.getPivotX(), y + fragment.secondImage.getPivotY(), 45, fragment.secondImage.getHeight(), objectAnimator, fragment.getHostActivity());
            return;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(fragment.rootLayout,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f)
        );
        UiHelpers.configureAnimator(objectAnimator, 500L, 2, 5);
        int[] location2 = new int[2];
        fragment.secondButton.getLocationInWindow(location2);
        int x = location2[0];
        int y = location2[1];

        fragment.zoomAnimator = new CloudEmitter(fragment.rootLayout, fragment.rootLayout.getChildCount(), x + fragment.secondButton.getPivotX(), y + fragment.secondButton.getPivotY(), 45, fragment.firstButton.getHeight(), objectAnimator, fragment.getHostActivity());
    }

    // init the fragment
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only finds views and reads the arguments; the round itself is built in onResume.
        View rootView = inflater.inflate(R.layout.fragment_animals_chose_word_by_image, container, false);
        firstButton = rootView.findViewById(R.id.chose_word_by_image_button_1);
        secondButton = rootView.findViewById(R.id.chose_word_by_image_button_2);
        thirdButton = rootView.findViewById(R.id.chose_word_by_image_button_3);
        questionImage = rootView.findViewById(R.id.chose_word_by_image_image);
        firstImage = rootView.findViewById(R.id.activity_chose_animals_by_sound_image_1);
        secondImage = rootView.findViewById(R.id.activity_chose_animals_by_sound_image_2);
        thirdImage = rootView.findViewById(R.id.activity_chose_animals_by_sound_image_3);
        optionsLayout = rootView.findViewById(R.id.linearLayout);
        bottomLayout = rootView.findViewById(R.id.relativeLayout);
        touchOverlay = rootView.findViewById(R.id.touch);
        rootLayout = rootView.findViewById(R.id.chose_word_by_image_parent_content);
        // Both lists keep the order first, second, third; the answer handlers walk them to hide
        // every answer except the chosen one.
        imageViews = new ArrayList<>(3);
        imageViews.add(firstImage);
        imageViews.add(secondImage);
        imageViews.add(thirdImage);
        wordButtons = new ArrayList<>(3);
        wordButtons.add(firstButton);
        wordButtons.add(secondButton);
        wordButtons.add(thirdButton);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments levelPosition stays 0, which then becomes the correct animal, and
            // helpLevel stays 1.
            levelPosition = args.getInt("id_position", 0);
            helpLevel = getArguments().getInt("load_help", 1);
        }
        rootLayout.setBackgroundResource(R.drawable.background_chose_the_word);

        // Reuses the host activity's Handler, creating it on first use, so the delayed
        // ScreenUpdateTask is queued there; any other host gets a new Handler on the calling
        // thread's looper. Either way the task is posted with a one-second delay.
        if (getHostActivity() != null && getHostActivity() instanceof LocalizedActivity) {
            LocalizedActivity activity = (LocalizedActivity) getHostActivity();
            if (activity.handler == null) {
                activity.handler = new Handler();
            }
            activity.handler.postDelayed(new ScreenUpdateTask(this, 0), 1000L);
        } else {
            new Handler().postDelayed(new ScreenUpdateTask(this, 1), 1000L);
        }
        return rootView;
    }

    // when pausing the fragment, stop the effects, the countdown and the sounds
    @Override
    public final void onPause() {
        super.onPause();
        // Each effect is stopped only if it exists; zoomAnimator is also nulled so a later
        // startZoomAnimation builds a fresh emitter.
        if (starEffect != null) {
            starEffect.cancel();
        }
        // Cancelling here also clears countdownTimer, so the first wrong answer after resuming can
        // start a new countdown.
        cancelCountdown();
        SoundManager.getInstance().stopAll();
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
            zoomAnimator = null;
        }
    }

    // when resuming the fragment, build a new question
    @Override
    public final void onResume() {
        super.onResume();

        // No new round is built while the host's interstitial ad is showing, or when the host is
        // not a LocalizedActivity.
        if (getHostActivity() != null && getHostActivity() instanceof LocalizedActivity) {
            if (((LocalizedActivity) getHostActivity()).interstitialAd.is_showing_ads)
                return;
        } else {
            return;
        }

        LocaleUtils.applyLocale(getHostActivity());
        if (LocaleUtils.getLevel(getHostActivity()) <= levelLimit && LocaleUtils.getLevel(getHostActivity()) != 0) {
            optionsLayout.setVisibility(View.VISIBLE);
            int total = AppConstants.getAnimalCount();
            Random r = new Random();
            // The correct animal always starts in the first slot; the shuffle below decides which
            // view shows it.
            slotOnePosition = correctPosition = levelPosition;
            questionImage.setEnabled(true);

            // Distractors are drawn from 0 up to, but not including,
            // AppConstants.getAnimalCount(); loopCounter is reset to zero before each loop that
            // consults loopLimitReached.
            slotTwoPosition = r.nextInt(total);
            LocaleUtils.loopCounter = 0;
            while (slotOnePosition == slotTwoPosition && !LocaleUtils.loopLimitReached()) { //Making sure that the answers are not the same
                slotTwoPosition = r.nextInt(total);
            }

            slotThreePosition = r.nextInt(total);
            LocaleUtils.loopCounter = 0;
            while (slotThreePosition == slotOnePosition || (slotThreePosition == slotTwoPosition && !LocaleUtils.loopLimitReached())) { //Making sure that the answers are not the same
                slotThreePosition = r.nextInt(total);
            }
            // randomPosition[k] names which of the three drawn animals view k shows. Example:
            // drawn animals 7 (correct), 3 and 9 with randomPosition {2, 0, 1} put 9 in the first
            // image, 7 in the second and 3 in the third.
            int[] randomPosition = shuffledIndices();
            int[] solution = new int[3];
            solution[0] = AppConstants.imageRes(slotOnePosition);
            solution[1] = AppConstants.imageRes(slotTwoPosition);
            solution[2] = AppConstants.imageRes(slotThreePosition);
            // Clears the green or red tint that the previous round's answers left on the images.
            firstImage.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            secondImage.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            thirdImage.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            firstImage.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            secondImage.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            thirdImage.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

            UiHelpers.loadImage(solution[randomPosition[0]], ImageLoader2.with(this)).into(firstImage);
            UiHelpers.loadImage(solution[randomPosition[1]], ImageLoader2.with(this)).into(secondImage);
            UiHelpers.loadImage(solution[randomPosition[2]], ImageLoader2.with(this)).into(thirdImage);
            // In this mode the answers are pictures, so the word buttons are hidden and the
            // re-enabled images take the taps.
            firstButton.setVisibility(View.GONE);
            secondButton.setVisibility(View.GONE);
            thirdButton.setVisibility(View.GONE);
            firstImage.setEnabled(true);
            secondImage.setEnabled(true);
            thirdImage.setEnabled(true);
            questionImage.setEnabled(true);
            // The question image becomes a megaphone button near the upper left, its top tied to
            // the options layout; tapping it replays the animal's name through onClick.
            ConstraintParams layoutParams = (ConstraintParams) questionImage.getLayoutParams();
            layoutParams.horizontalBias = 0.1f;
            layoutParams.verticalBias = 0.2f;
            layoutParams.topToTop = optionsLayout.getId();
            layoutParams.dimensionRatio = "H,1.1:1";
            bottomLayout.setVisibility(View.GONE);
            questionImage.setLayoutParams(layoutParams);
            ImageLoader2.with(this).load(R.drawable.ic_megaphone).into(questionImage);

            int[] answers = new int[3];
            answers[0] = slotOnePosition;
            answers[1] = slotTwoPosition;
            answers[2] = slotThreePosition;

            // Applies the same permutation to the animal indices so each slot field matches its
            // view: in the example above slotOne becomes 9, slotTwo 7 and slotThree 3, and a tap
            // on the second image is judged correct.
            slotOnePosition = answers[randomPosition[0]];
            slotTwoPosition = answers[randomPosition[1]];
            slotThreePosition = answers[randomPosition[2]];

            firstImage.setVisibility(View.VISIBLE);
            secondImage.setVisibility(View.VISIBLE);
            thirdImage.setVisibility(View.VISIBLE);

            SoundManager.getInstance().play(getHostActivity(), AppConstants.nameSound(levelPosition), new SoundEndListener(17, this));

        } else {
            int total = AppConstants.getAnimalCount();
            Random r = new Random();
            slotOnePosition = correctPosition = levelPosition;
            LocaleUtils.loopCounter = 0;
            // Shows and re-enables all three buttons, which the previous round's answers may have
            // hidden or disabled.
            for (int i = 0; i < wordButtons.size() && !LocaleUtils.loopLimitReached(); i++) {
                wordButtons.get(i).setVisibility(View.VISIBLE);
                wordButtons.get(i).setEnabled(true);
            }
            questionImage.setEnabled(true);
            // Clears the previous round's answer tints from the buttons.
            firstButton.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            secondButton.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            thirdButton.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
            firstButton.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            secondButton.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            thirdButton.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

            slotTwoPosition = r.nextInt(total);
            LocaleUtils.loopCounter = 0;
            while (slotOnePosition == slotTwoPosition && !LocaleUtils.loopLimitReached()) { //Making sure that the answers are not the same
                slotTwoPosition = r.nextInt(total);
            }

            slotThreePosition = r.nextInt(total);
            LocaleUtils.loopCounter = 0;
            while (slotThreePosition == slotOnePosition || (slotThreePosition == slotTwoPosition && !LocaleUtils.loopLimitReached())) { //Making sure that the answers are not the same
                slotThreePosition = r.nextInt(total);
            }
            int[] randomPosition = shuffledIndices();

            // Button labels follow the same shuffle as the pictures in the other mode, and the
            // slot fields are remapped the same way below.
            String[] solution = new String[3];
            solution[0] = AppConstants.getAnimalName(slotOnePosition);
            solution[1] = AppConstants.getAnimalName(slotTwoPosition);
            solution[2] = AppConstants.getAnimalName(slotThreePosition);

            firstButton.setAllCaps(false);
            secondButton.setAllCaps(false);
            thirdButton.setAllCaps(false);

            firstButton.setText(solution[randomPosition[0]]);
            secondButton.setText(solution[randomPosition[1]]);
            thirdButton.setText(solution[randomPosition[2]]);

            int[] answers = new int[3];
            answers[0] = slotOnePosition;
            answers[1] = slotTwoPosition;
            answers[2] = slotThreePosition;

            slotOnePosition = answers[randomPosition[0]];
            slotTwoPosition = answers[randomPosition[1]];
            slotThreePosition = answers[randomPosition[2]];
            // In this mode the question image shows the correct animal itself, cropped to fill the
            // view.
            ImageLoader2.with(this).load(AppConstants.imageRes(correctPosition)).centerCrop().into(questionImage);
            // The directions sound is played only while the fragment is attached; any exception
            // from looking it up or playing it is logged instead of thrown.
            if (isAdded()) {
                try {
                    SoundManager.getInstance().play(getHostActivity(), LocaleUtils.getLocalizedSound(getHostActivity(), R.raw.directions_whats_the_animal_called), new SoundEndListener(18, this));
                } catch (Exception e) {
                    ErrorLogger2.log(e, new StringBuilder(""), "here");
                }
            }
        }
    }

    // set up the listeners of the fragment
    @Override
    public final void setListeners() {
        LocaleUtils.applyLocale(getHostActivity());
        LocaleUtils.getLevel(getHostActivity());

        // Every answer view and the question image are wired to onClick in both modes; views
        // hidden or disabled by the current mode receive no clicks.
        touchOverlay.setOnTouchListener(this);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        questionImage.setOnClickListener(this);
        firstImage.setOnClickListener(this);
        secondImage.setOnClickListener(this);
        thirdImage.setOnClickListener(this);
        thirdButton.setOnClickListener(this);
        if (getHostActivity() != null) {
            // View.post queues the task on the first image's message queue, so it runs later on
            // the UI thread rather than inside setListeners.
            if (LocaleUtils.getLevel(getHostActivity()) <= levelLimit && LocaleUtils.getLevel(getHostActivity()) != 0) {
                firstImage.post(new ScreenUpdateTask(this, 2));
            } else {
                firstButton.setBackgroundResource(R.drawable.btn_background_recatangle);
                secondButton.setBackgroundResource(R.drawable.btn_background_recatangle);
                thirdButton.setBackgroundResource(R.drawable.btn_background_recatangle);
            }
        }
    }

    /**
     * Does nothing when no countdown is pending; otherwise cancels it and clears the field so
     * startCountdown can start another.
     */
    public final void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Judges a tap on a word button by its slot's animal index. A correct answer turns the button
     * green, hides the other two, disables every button and the question image so the round can't
     * be answered twice, then speaks the name. A wrong answer starts the idle countdown, turns
     * that button red and disables only it, leaving the others to try. Tints, hiding and sounds
     * need a context; the countdown does not.
     */
    public final void onButtonChosen(int buttonSlotId, Button selectedButton) {
        if (buttonSlotId == correctPosition) {
            if (getContext() != null) {
                selectedButton.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.btn_around_green_back)));
                selectedButton.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                LocaleUtils.loopCounter = 0;
                for (int i = 0; i < wordButtons.size() && !LocaleUtils.loopLimitReached(); i++) {
                    // Buttons are matched by view id; INVISIBLE keeps their space, so the chosen
                    // button does not move.
                    if (wordButtons.get(i).getId() != selectedButton.getId()) {
                        wordButtons.get(i).setVisibility(View.INVISIBLE);
                    }
                }
                firstButton.setEnabled(false);
                secondButton.setEnabled(false);
                thirdButton.setEnabled(false);
                questionImage.setEnabled(false);
                SoundManager.getInstance().play(getHostActivity(), AppConstants.nameSound(levelPosition), new ComponentDispatcher(15, this));
            }
            return;
        }
        startCountdown();
        if (getContext() != null) {
            selectedButton.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.btn_around_red_alpha)));
            selectedButton.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            selectedButton.setEnabled(false);
            // Plays one entry of the getWrongSounds array, picked with RandomUtils.nextInt(3).
            SoundManager.getInstance().play(getHostActivity(), LocaleUtils.getWrongSounds(getHostActivity())[RandomUtils.nextInt(3)]);
        }
    }

    /**
     * Same judgement as onButtonChosen, for the pictures, with a star effect on a correct answer;
     * the correct path needs a host activity, and its tint and sound also need a context.
     */
    public final void onImageChosen(int imageSlotId, ImageView selectedImage) {
        if (imageSlotId == correctPosition) {
            if (getHostActivity() != null) {
                // Kept in starEffect so onPause can cancel it.
                starEffect = new BubbleAnimation(getHostActivity(), R.drawable.ic_stars, 2000L);
                starEffect.setOffsetRange(-0.1f, 0.1f, -0.1f, 0.1f);
                starEffect.prepare();
                starEffect.start();
                starEffect.setDuration(1000L);
                starEffect.setConfig(new AnimationConfig(0.2f, 2000L));
                starEffect.attachTo(selectedImage);
                LocaleUtils.loopCounter = 0;
                for (int i = 0; i < imageViews.size() && !LocaleUtils.loopLimitReached(); i++) {
                    if (imageViews.get(i).getId() != selectedImage.getId()) {
                        imageViews.get(i).setVisibility(View.INVISIBLE);
                    }
                }
                firstImage.setEnabled(false);
                secondImage.setEnabled(false);
                thirdImage.setEnabled(false);
                questionImage.setEnabled(false);
                if (getContext() != null) {
                    selectedImage.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.btn_around_green_back)));
                    selectedImage.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                    SoundManager.getInstance().play(getHostActivity(), AppConstants.nameSound(levelPosition), new MultiCallbackListener(15, this));
                }
            }
            return;
        }
        startCountdown();
        if (getContext() != null) {
            selectedImage.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.btn_around_red_alpha)));
            selectedImage.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
            selectedImage.setEnabled(false);
            SoundManager.getInstance().play(getHostActivity(), LocaleUtils.getWrongSounds(getHostActivity())[RandomUtils.nextInt(3)]);
        }
    }

    /**
     * Allows at most one pending countdown, and none while hintCount is positive. Because onClick
     * cancels the countdown before judging a tap, each wrong answer starts a new one with a fresh
     * timeout.
     */
    public final void startCountdown() {
        if (hintCount > 0 || countdownTimer != null) {
            return;
        }
        int timeOut = ErrorLogger2.randomInRange(10001, 10000);
        countdownTimer = new IdleCountdownTimer(this, timeOut, timeOut, 19);
        countdownTimer.start();
    }

    /**
     * ****************
     * check listener
     *
     * @param view that was clicked
     *             *****************
     */
    @Override
    public final void onClick(View view) {
        // Cancelling first means any tap ends the idle countdown; only a wrong answer starts it
        // again.
        int clickedId = view.getId();
        cancelCountdown();

        if (clickedId == firstButton.getId()) {
            onButtonChosen(slotOnePosition, firstButton);
        } else if (clickedId == secondButton.getId()) {
            onButtonChosen(slotTwoPosition, secondButton);
        } else if (clickedId == thirdButton.getId()) {
            onButtonChosen(slotThreePosition, thirdButton);
        } else if (clickedId == questionImage.getId()) {
            // The question image replays the correct animal's name and leaves the round unchanged.
            SoundManager.getInstance().play(getHostActivity(), AppConstants.nameSound(correctPosition));
        } else if (clickedId == firstImage.getId()) {
            onImageChosen(slotOnePosition, firstImage);
        } else if (clickedId == secondImage.getId()) {
            onImageChosen(slotTwoPosition, secondImage);
        } else if (clickedId == thirdImage.getId()) {
            onImageChosen(slotThreePosition, thirdImage);
        }
    }

    /**
     * **************
     * touch listener
     *
     * @param view  that was touched
     * @param event event
     *              **************
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        view.getId();
        touchOverlay.getId();
        // Returning true consumes every touch delivered to the overlay.
        return true;
    }

    /**
     * Returns a random order of 0, 1 and 2 by taking a random remaining entry of the helper list
     * on each pass and removing it. Example: drawn indices 1, 1, 0 on [2, 0, 1] give {0, 1, 2}.
     */
    public static int[] shuffledIndices() {
        Random r = new Random();
        int[] arr = new int[3];
        ArrayList<Integer> helper = new ArrayList<>(3);
        helper.add(2);
        helper.add(0);
        helper.add(1);

        int length = helper.size();
        LocaleUtils.loopCounter = 0;
        for (int i = 0; i < arr.length && !LocaleUtils.loopLimitReached(); i++) {
            int index = r.nextInt(length);
            arr[i] = helper.get(index);
            // Removing the drawn entry and shrinking length keeps the next nextInt bound equal to
            // the list size, so no entry is taken twice.
            helper.remove(index);
            --length;
        }

        return arr;
    }

}
