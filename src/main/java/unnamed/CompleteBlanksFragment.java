/*
 * Runs one round of a first-letter game for a word picked by the host activity's position. The
 * word's picture is shown, and the title shows the word with its first letter replaced by "...".
 * Three letter tiles, on the crab, jellyfish and koala, offer the correct letter and two random
 * other letters in a shuffled order. onCreateView binds views, setListeners wires touch and click,
 * onResume sets up the round, and onTouch drags one tile at a time. Dropping the right tile on the
 * title completes the word and plays its sound. A wrong or missed drop animates the tile back.
 * dragEnabled, draggedViewId and answerLetter are the state shared between setup and dragging.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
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

import java.util.Random;

public class CompleteBlanksFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {
    public TextView crabLetterView;
    public TextView jellyfishLetterView;
    public TextView mkoalaLetterView;
    public TextView titleView;
    /**
     * Upper bound for the random letter index used to draw the two wrong letters.
     */
    public int alphabetCount = 0;
    /**
     * 0 means no tile is being dragged. The first tile touched claims the drag until its ACTION_UP
     * or ACTION_CANCEL resets this.
     */
    public int draggedViewId = 0;
    public ImageView bubbleImage;
    public String firstLetter;
    public int wordIndex;
    /**
     * Half the tile's width, so during a move the finger stays at the tile's horizontal centre.
     */
    public float dragStartX = 0.0F;
    public ImageView crabImage;
    public ImageView jellyfishImage;
    public ImageView mkoalaImage;
    public View touchView;
    /**
     * False until a round's tiles are filled, and again after a correct drop, so touches then do
     * nothing.
     */
    public boolean dragEnabled = false;
    /**
     * Compared with a dropped tile's tag to decide whether the drop is correct.
     */
    public String answerLetter;
    /**
     * The tile's height. It offsets the tile vertically while moving and also extends the drop
     * area below the title.
     */
    public float dragStartY;
    public Image_View_Width_Same_Height_By_Width_Default finishImage;
    public String word;
    // Letters that do not join the letter after them.
    public final String[] arabicLetters = new String[]{"د", "ذ", "ر", "ز", "أ", "ا", "و"};
    public FrameLayout adsContent;
    /**
     * Kept so that the next ACTION_DOWN can cancel a return animation still running.
     */
    public ObjectAnimator returnAnimator;
    public ConstraintLayout contentLayout;
    public ImageView photoShapeImage;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {

        // Inflated without attaching; the caller adds the returned view.
        View view = inflater.inflate(R.layout.activity_complete_blanks, group, false);
        jellyfishImage = (ImageView) view.findViewById(R.id.activity_complete_blanks_jellyfish);
        jellyfishLetterView = (TextView) view.findViewById(R.id.activity_complete_blanks_jellyfish_letter);
        crabImage = (ImageView) view.findViewById(R.id.activity_complete_blanks_crab);
        crabLetterView = (TextView) view.findViewById(R.id.activity_complete_blanks_crab_letter);
        mkoalaImage = (ImageView) view.findViewById(R.id.activity_complete_blanks_mkoala);
        mkoalaLetterView = (TextView) view.findViewById(R.id.activity_complete_blanks_mkoala_letter);
        photoShapeImage = (ImageView) view.findViewById(R.id.activity_complete_blanks_photo_shape);
        titleView = (TextView) view.findViewById(R.id.activity_complete_blanks_title);
        bubbleImage = (ImageView) view.findViewById(R.id.activity_complete_blanks_bubble);
        finishImage = (Image_View_Width_Same_Height_By_Width_Default) view.findViewById(R.id.finish);
        adsContent = (FrameLayout) view.findViewById(R.id.activity_complete_blanks_ads_content);
        contentLayout = (ConstraintLayout) view.findViewById(R.id.activity_complete_blanks_layout_content_parent);
        // The finish image and ads container stay in their fields but are no longer part of the
        // layout.
        contentLayout.removeView(finishImage);
        contentLayout.setBackgroundResource(R.drawable.back_ground_complete_blanks);
        contentLayout.removeView(adsContent);
        touchView = view.findViewById(R.id.touch);
        photoShapeImage.setBackgroundResource(R.drawable.btn_back_home_square_green);
        titleView.setBackgroundResource(R.drawable.btn_back_home_square_green);
        // The "with painting" images are the idle state; touching a tile swaps its creature to the
        // "without painting" image.
        ImageLoader2.with(this).load(R.drawable.mkoala_with_painting).into(this.mkoalaImage);
        ImageLoader2.with(this).load(R.drawable.jellyfish_with_painting).into(this.jellyfishImage);
        ImageLoader2.with(this).load(R.drawable.crab_with_painting).into(this.crabImage);
        // The inflated params take the type cast to below now; BaseFragment gives it only once the
        // view has been created.
        ConstraintParams.adopt(view);
        // Sets the title's height to 14.5% of the parent through the percent constraint.
        ConstraintParams layoutParams = (ConstraintParams) this.titleView.getLayoutParams();
        layoutParams.matchConstraintPercentHeight = 0.145F;
        this.titleView.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        SoundManager.getInstance().stop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A round is set up only when the host is a LocalizedActivity that is not showing an
        // interstitial ad. Otherwise the screen keeps its previous state.
        if (getActivity() != null && getActivity() instanceof LocalizedActivity && !((LocalizedActivity) getActivity()).interstitialAd.is_showing_ads && getActivity() != null) {

            LocaleUtils.getLanguage(getActivity());
            alphabetCount = AppConstants.getLetterCount();
            int letterIndex = 0;
            dragEnabled = false;
            // The host is cast to All_Alphabet_Activity, whose position chooses the word, its
            // image and its sound.
            All_Alphabet_Activity activity = (All_Alphabet_Activity) getActivity();

            if(activity != null) {
                Random r = new Random();
                wordIndex = activity.position;
                word = AppConstants.getWord(wordIndex);
                ImageLoader2.with(this).load(AppConstants.getWordImage(wordIndex)).into(this.photoShapeImage);
                // The answer is the word's first character, so answerLetter and firstLetter hold
                // the same one-character string.
                firstLetter = String.valueOf(word.charAt(0));
                // First title: a red "..." in place of the first letter, followed by the rest of
                // the word in black.
                titleView.setText(Html.fromHtml("<font color=#ff0000>...</font> <font color=#000000>" + word.substring(1) + "</font>"));
                answerLetter = firstLetter;
                // A distractor is the first character of a random letter name, lower-cased.
                String secondLetter = AppConstants.getLetterName(r.nextInt(alphabetCount)).substring(0, 1).toLowerCase();

                // Redraws while the distractor equals the answer. loopCounter is reset to 0 first,
                // and the loop also stops once loopLimitReached is true, so at that limit the
                // letter may still equal the answer.
                for(LocaleUtils.loopCounter = 0; firstLetter.equals(secondLetter) && !LocaleUtils.loopLimitReached(); secondLetter = AppConstants.getLetterName(r.nextInt(alphabetCount)).substring(0, 1).toLowerCase()) {
                }

                String thirdLetter = AppConstants.getLetterName(r.nextInt(alphabetCount)).substring(0, 1).toLowerCase();

                // A match with the first letter keeps redrawing with no limit check. A match with
                // the second letter stops redrawing once the limit is reached.
                for(LocaleUtils.loopCounter = 0; firstLetter.equals(thirdLetter) || (secondLetter.equals(thirdLetter) && !LocaleUtils.loopLimitReached()); thirdLetter = AppConstants.getLetterName(r.nextInt(alphabetCount)).substring(0, 1).toLowerCase()) {
                }

                // 2 when the first letter of the word does not join the next one, else 0
                int nonJoiningFirst = 2;
                // The order maps tiles to letters as {crab, jellyfish, koala} indices into
                // letters. Choice 0 keeps {2, 1, 0}, which puts the answer on the koala. Choice 2
                // gives {0, 2, 1}, which puts it on the crab.
                int[] order = new int[]{2, 1, 0};
                int choice = RandomUtils.nextInt(4);
                if (choice != 0) {
                    if (choice == 1) {
                        order = new int[]{1, 2, 0};
                    } else if (choice == 2) {
                        order = new int[]{0, 2, 1};
                    } else {
                        order = new int[]{2, 0, 1};
                    }
                }
                String[] letters = new String[]{firstLetter, secondLetter, thirdLetter};
                // Clears translation left over from a previous round's drag so the tiles start at
                // their layout positions.
                jellyfishLetterView.setTranslationY(0.0F);
                jellyfishLetterView.setTranslationX(0.0F);
                crabLetterView.setTranslationY(0.0F);
                crabLetterView.setTranslationX(0.0F);
                mkoalaLetterView.setTranslationY(0.0F);
                mkoalaLetterView.setTranslationX(0.0F);
                String crabLetter = String.valueOf(letters[order[0]]);
                String jellyfishLetter = String.valueOf(letters[order[1]]);
                String mkoalaLetter = String.valueOf(letters[order[2]]);
                crabLetterView.setText(crabLetter);
                jellyfishLetterView.setText(jellyfishLetter);
                mkoalaLetterView.setText(mkoalaLetter);
                crabLetterView.setVisibility(View.VISIBLE);
                jellyfishLetterView.setVisibility(View.VISIBLE);
                mkoalaLetterView.setVisibility(View.VISIBLE);
                // The tag carries the letter that is compared with answerLetter on drop,
                // independent of the displayed text.
                crabLetterView.setTag(letters[order[0]]);
                jellyfishLetterView.setTag(letters[order[1]]);
                mkoalaLetterView.setTag(letters[order[2]]);
                // Dragging is enabled only after all three tiles have their letters and tags.
                dragEnabled = true;
                SoundManager.getInstance().play(getActivity(), LocaleUtils.getLocalizedSound(getActivity(), R.raw.directions_fill_in_the_blanks_with_the_correct), new ConfigSetupTask(16));
                String language = LocaleUtils.getLanguage(getActivity());
                // For Arabic the title is rebuilt with the tatweel U+0640 so the letters after the
                // dots show in their joined forms.
                if(language.equals("ar")) {
                    // Words of three or more letters show the adjusted second and third letters,
                    // then the rest from index 3.
                    if(this.word.length() >= 3) {
                        String first = String.valueOf(this.word.charAt(0));
                        String second = String.valueOf(this.word.charAt(1));
                        String third = String.valueOf(this.word.charAt(2));
                        LocaleUtils.loopCounter = 0;
                        int i = 0;
                        // This scan leaves nonJoiningFirst at 2 when the first letter is in
                        // arabicLetters and sets it to 0 when it is not. Reaching the loop limit
                        // returns and keeps the HTML title from above.
                        while (true) {
                            if (i >= this.arabicLetters.length) {
                                nonJoiningFirst = 0;
                                break;
                            }
                            if (first.equals(this.arabicLetters[i])) {
                                break;
                            }
                            if (LocaleUtils.loopLimitReached()) {
                                return;
                            }
                            i++;
                        }

                        LocaleUtils.loopCounter = 0;
                        // If the second letter joins, it gets a trailing tatweel, plus a leading
                        // one when the first letter joins. The third letter gets a leading
                        // tatweel. If the second letter does not join, it gets a leading tatweel
                        // only when the first joins, and the third is left bare.
                        while (true) {
                            if (letterIndex >= this.arabicLetters.length) {
                                if (nonJoiningFirst == 0) {
                                    // With neither the first nor the second letter in the list,
                                    // the result is tatweel+second+tatweel, then tatweel+third.
                                    second = ("\u0640" + second).concat("\u0640");
                                    third = ImageLoader.concat("\u0640", third);
                                } else {
                                    second = second + "\u0640";
                                    third = ImageLoader.concat("\u0640", third);
                                }
                                break;
                            }

                            if (!second.equals(this.arabicLetters[letterIndex])) {
                                if (LocaleUtils.loopLimitReached()) {
                                    return;
                                }
                                letterIndex++;
                                continue;
                            }

                            if (nonJoiningFirst == 0) {
                                second = "\u0640".concat(second);
                            }
                            break;
                        }

                        // Plain text replaces the HTML title here, so the dots are no longer red.
                        String title = ImageLoader.concatToBuilder("...", second, third).append(this.word.substring(3)).toString();
                        this.titleView.setText(title);
                        return;
                    }

                    // Shorter words take this path, and it reads index 1, so it needs at least two
                    // characters.
                    String first = String.valueOf(this.word.charAt(0));
                    String second = String.valueOf(this.word.charAt(1));
                    LocaleUtils.loopCounter = 0;
                    // The two scans below only decide whether the method returns early on the loop
                    // limit. The title is the dots plus the bare second letter either way.
                    for (int i = 0; i < this.arabicLetters.length && !first.equals(this.arabicLetters[i]); i++) {
                        if (LocaleUtils.loopLimitReached()) {
                            return;
                        }
                    }

                    LocaleUtils.loopCounter = 0;
                    for (; letterIndex < this.arabicLetters.length && !second.equals(this.arabicLetters[letterIndex]); letterIndex++) {
                        if (LocaleUtils.loopLimitReached()) {
                            return;
                        }
                    }

                    String title = ImageLoader.concat("...", second);
                    this.titleView.setText(title);
                    return;
                }
                // Non-Arabic languages keep the same red-dots HTML title set earlier.
                titleView.setText(Html.fromHtml("<font color=#ff0000>...</font> <font color=#000000>" + word.substring(1) + "</font>"));
            }
        }
    }

    @Override
    public final void setListeners() {
        jellyfishLetterView.setOnTouchListener(this);
        crabLetterView.setOnTouchListener(this);
        mkoalaLetterView.setOnTouchListener(this);
        titleView.setOnClickListener(this);
        touchView.setOnTouchListener(this);
    }

    /**
     * Slides a tile back by animating its translation to zero.
     */
    public final void animateReturnToStart(final View viewToAnimate) {
        int duration = ErrorLogger2.computeDuration(viewToAnimate, this.crabLetterView.getBottom(), 80, 100);
        this.returnAnimator = ObjectAnimator.ofPropertyValuesHolder(viewToAnimate, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0.0F), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0F));
        // A computed duration of zero or less falls back to 1000 ms.
        this.returnAnimator.setDuration(duration <= 0 ? 1000 : duration);
        this.returnAnimator.addListener(new SwitchAnimatorListener(4, this, viewToAnimate));
        this.returnAnimator.start();
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if(id == this.titleView.getId()) {
            SoundManager.getInstance().play(this.getActivity(), AppConstants.getWordSound(this.wordIndex));
        }

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Integer mkoalaDrawable = R.drawable.mkoala_without_painting;
        Integer jellyfishDrawable = R.drawable.jellyfish_withput_painting;
        Integer crabDrawable = R.drawable.crab_without_painting;
        // Touches on the background view, or any touch while dragging is disabled, are consumed
        // without effect.
        if (view.getId() != this.touchView.getId() && this.dragEnabled) {
            // Whichever tile is touched first claims the drag. Other tiles are ignored until the
            // claim is cleared on up or cancel.
            if (this.draggedViewId == 0) {
                this.draggedViewId = view.getId();
            }

            if (view.getId() == this.draggedViewId) {
                int action = event.getAction();
                // Masking with 255 drops the pointer index: 0 is ACTION_DOWN, 1 ACTION_UP, 2
                // ACTION_MOVE, 3 ACTION_CANCEL. Other actions fall through to return true.
                switch(action & 255) {
                    case 0:
                        int id = view.getId();
                        // Stops a return animation still running and detaches its listeners so its
                        // callbacks do not act on the new drag.
                        if (this.returnAnimator != null) {
                            this.returnAnimator.cancel();
                            this.returnAnimator.removeAllListeners();
                        }

                        // The grabbed tile's creature switches to its "without painting" image,
                        // and the tile gets a white (-1) tinted background. The koala also shows
                        // the bubble image.
                        if (id == this.crabLetterView.getId()) {
                            this.crabLetterView.setBackgroundResource(R.drawable.btn_back_home_square);
                            this.crabLetterView.setBackgroundTintList(ColorStateList.valueOf(-1));
                            ImageLoader2.with(this).load(crabDrawable).into(this.crabImage);
                        } else if (id == this.jellyfishLetterView.getId()) {
                            this.jellyfishLetterView.setBackgroundResource(R.drawable.btn_back_home_square);
                            this.jellyfishLetterView.setBackgroundTintList(ColorStateList.valueOf(-1));
                            ImageLoader2.with(this).load(jellyfishDrawable).into(this.jellyfishImage);
                        } else if (id == this.mkoalaLetterView.getId()) {
                            this.mkoalaLetterView.setBackgroundResource(R.drawable.btn_back_home_square);
                            ImageLoader2.with(this).load(R.drawable.bubble).into(this.bubbleImage);
                            this.bubbleImage.setVisibility(View.VISIBLE);
                            this.mkoalaLetterView.setBackgroundTintList(ColorStateList.valueOf(-1));
                            ImageLoader2.with(this).load(mkoalaDrawable).into(this.mkoalaImage);
                        }

                        // Raised elevation draws the dragged tile above the other tiles.
                        view.setElevation(1.0F);
                        this.dragStartX = (float)view.getWidth() / 2.0F;
                        this.dragStartY = (float)view.getHeight();
                        return true;
                    case 1:
                        view.setElevation(0.0F);
                        // The touch point is relative to the view, so adding the view's position
                        // gives the drop point in parent coordinates.
                        int dropX = (int)(event.getX() + (float)(int)view.getX());
                        int dropY = (int)(event.getY() + (float)(int)view.getY());
                        int[] location = new int[]{0, 0};
                        this.titleView.getLocationOnScreen(location);
                        Point topLeft = new Point(location[0], 0);
                        // The drop box runs from the title's on-screen left edge across its width,
                        // and from y 0 down to the title's height plus the tile height. For
                        // example, a title at x 50 that is 300 wide and 100 tall, with an 80-tall
                        // tile, gives x 50-350 and y 0-180.
                        Point bottomRight = new Point(topLeft.x + this.titleView.getWidth(), (int)((float)(topLeft.y + this.titleView.getHeight()) + this.dragStartY));
                        if (dropX < topLeft.x || dropX > bottomRight.x || dropY < topLeft.y || dropY > bottomRight.y) {
                            // null marks a drop outside the box.
                            bottomRight = null;
                        }

                        if (bottomRight != null) {
                            // A correct drop ends the round: the full word is shown, the tiles are
                            // hidden, dragging is disabled and the word's sound plays.
                            if (view.getTag().toString().equals(this.answerLetter)) {
                                this.dragEnabled = false;
                                this.titleView.setText(this.word);
                                this.crabLetterView.setVisibility(View.INVISIBLE);
                                this.jellyfishLetterView.setVisibility(View.INVISIBLE);
                                this.mkoalaLetterView.setVisibility(View.INVISIBLE);
                                ImageLoader2.with(this).load(crabDrawable).into(this.crabImage);
                                ImageLoader2.with(this).load(jellyfishDrawable).into(this.jellyfishImage);
                                ImageLoader2.with(this).load(mkoalaDrawable).into(this.mkoalaImage);
                                SoundManager.getInstance().play(this.getActivity(), AppConstants.getWordSound(this.wordIndex), new CallbackDispatcher2(16, this));
                            } else {
                                // A wrong letter dropped on the title goes back the same way as a
                                // missed drop.
                                this.animateReturnToStart(view);
                            }
                        } else {
                            this.animateReturnToStart(view);
                        }

                        // Releases the claim so any tile can be dragged next.
                        this.draggedViewId = 0;
                        return true;
                    case 2:
                        // Moves the tile so the finger sits at its horizontal centre and bottom
                        // edge. For example, a touch 60 px into the tile with dragStartX 40 moves
                        // it 20 px right.
                        view.setX(event.getX() + view.getX() - this.dragStartX);
                        view.setY(event.getY() + view.getY() - this.dragStartY);
                        return true;
                    case 3:
                        // A cancelled gesture returns the tile and releases the claim just like a
                        // missed drop.
                        this.animateReturnToStart(view);
                        this.draggedViewId = 0;
                        return true;
                }
            }
        }

        return true;
    }
}
