/*
 * Runs a drag-and-drop round in which the child rebuilds the first three letters of a word by
 * dragging five shuffled letter tiles onto three answer slots under the word's picture. Three
 * tiles come from the word and two are random extras. onCreateView binds the views and sets layout
 * direction from the language. setListeners then prepares each round: it reads the word index from
 * the host activity, builds the tiles with their tags, and plays the instructions. onTouch moves
 * the one claimed tile and hit-tests the drop against slot boxes, then either sends the tile home
 * through animateBack or snaps it into the slot and counts toward three. An idle timer, started
 * after drops and cancelled on each touch-down, is shared between onTouch and the lifecycle
 * methods.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.Castum_View.Image_View_Width_Same_Height_By_Width_Default;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Registered as both touch and click listener on its own views, so every tile drag and the picture
 * tap come back into this instance.
 */
public class SortSameLettersFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener {

    public ConstraintLayout parent_layout;
    public TextView full_word_1,full_word_2;
    /**
     * Gates drags and the picture's replay tap; set true once a round's tiles are laid out and
     * false when the third correct drop starts its final animation.
     */
    public boolean drag_is_enable=false;
    public ImageView word_image;
    public View view,text_elevation_line_3,text_elevation_line_1;
    /**
     * list_of_text_image holds the three answer slots in word order, letter_of_word the five
     * draggable tiles; both are filled once in setListeners and reused by later rounds.
     */
    public ArrayList<TextView> list_of_text_image,letter_of_word;
    public TextView text_image_1,text_image_2,text_image_3,text_letter_1,text_letter_2,text_letter_3,text_letter_4,text_letter_5;
    public Image_View_Width_Same_Height_By_Width_Default badge;
    /**
     * Letters after which setListeners adds no trailing tatweel; it checks both the word's first
     * and second characters against this list.
     */
    public final String[] ALPHABET = {"د","ذ","ر","ز","أ","ا","و"};
    public String word;
    /**
     * Index into the AppConstants word tables; setListeners replaces it with the first index whose
     * word equals the word at the host's position.
     */
    public int word_index;
    /**
     * Id of the tile whose drag is in progress, 0 when none; touches on any other tile are ignored
     * until ACTION_UP or ACTION_CANCEL resets it.
     */
    public int active_touch_id=0;
    /**
     * Counts correct drops in this round; it is reset in setListeners and reaching 3 ends the round.
     */
    public int corrected_answer;
    /**
     * Grab offset inside the dragged tile, set on ACTION_DOWN to its horizontal centre and bottom
     * edge.
     */
    public float start_x=0,start_y;
    public ProgressRecord progress;
    /**
     * Single pending idle countdown, null when none; onTouch cancels it on touch-down and
     * onDestroyView cancels it when the views go away.
     */
    public IdleCountdownTimer time=null;
    /**
     * Only read here as a gate: startIdleTimer does nothing while it is above zero.
     */
    public int idle_times;
    public CloudEmitter getAppInstance;
    @Override
    public final void setListeners() {
        text_letter_1.setOnTouchListener(this);
        text_letter_2.setOnTouchListener(this);
        text_letter_3.setOnTouchListener(this);
        text_letter_4.setOnTouchListener(this);
        text_letter_5.setOnTouchListener(this);
        view.setOnTouchListener(this);
        word_image.setOnClickListener(this);

        if (getHostActivity()!=null){
       All_Alphabet_Activity activity= (All_Alphabet_Activity) getHostActivity();
        if (activity!=null){
       progress=  activity.progressLoader;
       word_index=activity.position;

       LocaleUtils.getLanguage(getHostActivity());
          // Lists are built only when missing or empty, so a later round keeps the same slot and
          // tile order.
          if (list_of_text_image==null||list_of_text_image.isEmpty()){
            list_of_text_image=new ArrayList<>(3);
            list_of_text_image.add(text_image_1);
            list_of_text_image.add(text_image_2);
            list_of_text_image.add(text_image_3);
          }
          if (letter_of_word==null||letter_of_word.isEmpty()){
            letter_of_word=new ArrayList<>(5);
            letter_of_word.add(text_letter_1);
            letter_of_word.add(text_letter_2);
            letter_of_word.add(text_letter_3);
            letter_of_word.add(text_letter_4);
            letter_of_word.add(text_letter_5);
          }

              final Random random=new Random();
              text_elevation_line_3.setVisibility(View.VISIBLE);
              text_elevation_line_1.setVisibility(View.VISIBLE);
              // Resetting the count here is what lets a new round reach three again.
              corrected_answer = 0;
              final String current_word = AppConstants.getWord(word_index);
              // Duplicates resolve to the first occurrence: if the same word sits at indexes 2 and
              // 5 and the host gave 5, word_index becomes 2, so the picture and sounds come from
              // index 2.
              for (int i=0;i<AppConstants.getWordCount();i++){
                if (current_word.equals(AppConstants.getWord(i))){
                    word=AppConstants.getWord(i);
                    word_index=i;
                break;
                }
              }
              // Clears the full-word labels left from a previous round and hides the second one.
              full_word_2.setText("");
              full_word_2.setVisibility(View.GONE);
              full_word_1.setText("");
              list_of_text_image.get(2).setGravity(Gravity.CENTER);
              final int number_of_alphabet=AppConstants.getLetterCount();
              // The word needs at least three characters, because characters 0, 1 and 2 become the
              // three slot letters; third_letter_of_word_of_code_in_lower_case is character 0
              // lower-cased and is what the extras are compared against.
              String first_letter=String.valueOf(word.charAt(0));
              String third_letter_of_word_of_code_in_lower_case=String.valueOf(word.charAt(0)).toLowerCase();
              String first_letter_of_word_of_code=String.valueOf(word.charAt(1));
              String second_letter_of_word_of_code=String.valueOf(word.charAt(2));
              // Each extra letter is the first character, lower-cased, of a randomly chosen letter
              // name.
              String fourth_letter=String.valueOf(AppConstants.getLetterName(random.nextInt(number_of_alphabet))).substring(0,1).toLowerCase();
              String fifth_letter=String.valueOf(AppConstants.getLetterName(random.nextInt(number_of_alphabet))).substring(0,1).toLowerCase();
              // Pick two extra letters that are not part of the word.
              LocaleUtils.loopCounter =0;
              while (fourth_letter.equals(third_letter_of_word_of_code_in_lower_case)||
                      fourth_letter.equals(first_letter_of_word_of_code)||fourth_letter.equals(second_letter_of_word_of_code)&& !LocaleUtils.loopLimitReached()){
                  fourth_letter = String.valueOf(AppConstants.getLetterName(random.nextInt(number_of_alphabet))).substring(0, 1).toLowerCase();
              }
              // The fifth letter is also checked against the fourth, so the two extras differ from
              // each other.
              LocaleUtils.loopCounter =0;
              while (fifth_letter.equals(third_letter_of_word_of_code_in_lower_case)||
                      fifth_letter.equals(first_letter_of_word_of_code)||fifth_letter.equals(second_letter_of_word_of_code)||fifth_letter.equals(fourth_letter)&&
                      !LocaleUtils.loopLimitReached()){
                  fifth_letter = String.valueOf(AppConstants.getLetterName(random.nextInt(number_of_alphabet))).substring(0, 1).toLowerCase();
              }
              final List<String> list_of_text_letters = new ArrayList<>(5);
              // In Arabic, slots and tiles are matched by position strings "0" to "2" rather than
              // by letters, because the tatweel decoration below changes the displayed text; other
              // languages match by the letter text itself.
              final String language=LocaleUtils.getLanguage(getHostActivity());
              if (language.equals("ar")){
                  boolean found=false;
                  LocaleUtils.loopCounter =0;
                  for (String alpha:ALPHABET){
                      if (first_letter.equals(alpha)){
                          found=true;
                          break;
                      }
                      // An early return here abandons the whole round setup, leaving the tiles
                      // from before and drag_is_enable unchanged.
                      if (LocaleUtils.loopLimitReached()) return;

                  }
                  boolean foundAlefYa=false;
                  LocaleUtils.loopCounter =0;
                  // foundAlefYa tests the word's second character against the same ALPHABET list.
                  for (String alpha:ALPHABET){
                      if (first_letter_of_word_of_code.equals(alpha)){
                          foundAlefYa=true;
                          break;
                      }
                      if (LocaleUtils.loopLimitReached()) return;

                  }
                  // Tatweel (\u0640) shows where a letter joins its neighbour.
                  if (!found){
                      first_letter=first_letter + "\u0640";
                  }
                  // Example: if neither of the first two letters is in ALPHABET, the first gets a
                  // trailing tatweel and the second gets one on both sides; if only the first is
                  // in ALPHABET, the second gets a trailing tatweel. The third letter goes through
                  // ImageLoader.join with tatweel only when the second is not in ALPHABET.
                  if (!foundAlefYa){
                      if (!found){
                          first_letter_of_word_of_code="\u0640"+ first_letter_of_word_of_code+"\u0640";
                      }else {
                          first_letter_of_word_of_code=first_letter_of_word_of_code+"\u0640";
                      }
                      second_letter_of_word_of_code=ImageLoader.join("\u0640",second_letter_of_word_of_code);
                  }else {
                      if (!found){
                          first_letter_of_word_of_code=ImageLoader.join("\u0640",first_letter_of_word_of_code);
                      }
                  }
                  // Extra letters get a leading tatweel unless they are one of the two alef forms.
                  if (!fourth_letter.equals("أ") && !fourth_letter.equals("ا")){
                      fourth_letter="\u0640"+ fourth_letter;
                  }
                  if (!fifth_letter.equals("أ") && !fifth_letter.equals("ا")){
                      fifth_letter="\u0640"+ fifth_letter;
                  }
                  // Integer tags 0 to 2 on the slots pair with the string tags "0" to "2" on the
                  // word's tiles; onTouch compares them through toString and later casts the slot
                  // tag back to Integer to index the word.
                  text_image_1.setTag(0);
                  text_image_2.setTag(1);
                  text_image_3.setTag(2);
                  list_of_text_letters.add(String.valueOf(0));
                  list_of_text_letters.add(String.valueOf(1));
                  list_of_text_letters.add(String.valueOf(2));
                  list_of_text_letters.add(fourth_letter);
                  list_of_text_letters.add(fifth_letter);
              }else {
                  // Here slot tags and tile tags are the letters themselves, so onTouch finds a
                  // letter's position with word.indexOf.
                  text_image_1.setTag(first_letter);
                  text_image_2.setTag(first_letter_of_word_of_code);
                  text_image_3.setTag(second_letter_of_word_of_code);
                  list_of_text_letters.add(first_letter);
                  list_of_text_letters.add(first_letter_of_word_of_code);
                  list_of_text_letters.add(second_letter_of_word_of_code);
                  list_of_text_letters.add(fourth_letter);
                  list_of_text_letters.add(fifth_letter);
              }

                  text_image_1.setText(first_letter);
                  text_image_2.setText(first_letter_of_word_of_code);
                  text_image_3.setText(second_letter_of_word_of_code);

              // Kept parallel to list_of_text_letters: index k in both lists describes the same
              // tile, its tag in one and its visible text in the other.
              final List<String> list_of_text_letters_answer_not_encoded = new ArrayList<>(5);
              list_of_text_letters_answer_not_encoded.add(first_letter);
              list_of_text_letters_answer_not_encoded.add(first_letter_of_word_of_code);
              list_of_text_letters_answer_not_encoded.add(second_letter_of_word_of_code);
              list_of_text_letters_answer_not_encoded.add(fourth_letter);
              list_of_text_letters_answer_not_encoded.add(fifth_letter);
              ImageLoader2.with(this).
                      load(AppConstants.getWordImage(word_index)).into(word_image);
                // This return comes after the picture load has been requested but before any tile
                // is shown.
                if (getHostContext() == null) return;
                  int withe_color = getHostContext().getColor(R.color.withe_text);
                  int i=0;
                  LocaleUtils.loopCounter =0;
                  // Removing the same random index from both lists shuffles tags and texts
                  // together, so each tile keeps its matching pair; with five entries, i runs from
                  // 0 to 4, one pass per tile in letter_of_word.
                  while (list_of_text_letters.size() > 0 && !LocaleUtils.loopLimitReached()) {
                      int random_index_1 = random.nextInt(list_of_text_letters.size());
                      String letter_code = list_of_text_letters.remove(random_index_1);
                      String word_code = list_of_text_letters_answer_not_encoded.remove(random_index_1);
                      // Only the first three passes reveal and whiten slots, since there are three
                      // of them.
                      if (i < 3) {
                          list_of_text_image.get(i).setVisibility(View.VISIBLE);
                          list_of_text_image.get(i).setTextColor(withe_color);
                      }
                      letter_of_word.get(i).setTag(letter_code);
                      letter_of_word.get(i).setText(word_code);
                      // Zeroing translation puts a tile that was snapped into a slot last round
                      // back at its layout position.
                      letter_of_word.get(i).setTranslationX(0);
                      letter_of_word.get(i).setTranslationY(0);
                      letter_of_word.get(i).setVisibility(View.VISIBLE);
                      AnimationSet set = new AnimationSet(true);
                      Animation fade = new AlphaAnimation(0.0f, 1.0f);
                      fade.setDuration(150L);
                      // The six-argument ScaleAnimation takes its pivot in absolute pixels, here
                      // 50,50 from the tile's top left.
                      Animation zoom = new ScaleAnimation(
                              1.0f, 1.2f, 1.0f, 1.2f,
                              50, 50
                      );
                      zoom.setDuration(150);
                      set.addAnimation(fade);
                      set.addAnimation(zoom);
                      // Offsets of 0, 100, 200, 300 and 400 ms make the tiles pop in one after
                      // another.
                      set.setStartOffset(i * 100L);
                      letter_of_word.get(i).startAnimation(set);
                      i++;
                  }
               // Drags become possible only from here, after the tiles have been tagged and shown.
               drag_is_enable=true;
              // Plays the localized drag instruction together with the word sound, with a
              // ComponentDispatcher built from code 14 and this fragment as the last argument.
              SoundManager.getInstance().play(getHostActivity(),
                      LocaleUtils.getLocalizedSound(getHostActivity(), R.raw.directions_drag_the_letters_of_the_word),
                      AppConstants.getWordSound(word_index), new ComponentDispatcher(14,this));
           }
       }
}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_sort_same_letters_of_word, container, false);
        parent_layout=view.findViewById(R.id.sort_same_letters_of_word_layout_parent_content);
         badge= view.findViewById(R.id.finish);
        final FrameLayout ads=view.findViewById(R.id.sort_same_letters_of_word_ads_content);
        text_image_1=view.findViewById(R.id.sort_same_letters_of_word_image_ans_1);
        text_image_2=view.findViewById(R.id.sort_same_letters_of_word_image_ans_2);
        text_image_3=view.findViewById(R.id.sort_same_letters_of_word_image_ans_3);

        this.view=view.findViewById(R.id.touch);
        text_elevation_line_1 =view.findViewById(R.id.text_elevation_line_1);
        text_elevation_line_3 =view.findViewById(R.id.text_elevation_line_3);

        text_letter_1 =view.findViewById(R.id.sort_same_letters_of_word_image_letter_1);
        text_letter_2 =view.findViewById(R.id.sort_same_letters_of_word_image_letter_2);
        text_letter_3 =view.findViewById(R.id.sort_same_letters_of_word_image_letter_3);
        text_letter_4 =view.findViewById(R.id.sort_same_letters_of_word_image_letter_4);
        text_letter_5 =view.findViewById(R.id.sort_same_letters_of_word_image_letter_5);

        // The badge and the ad container are detached right after inflation; the badge field still
        // holds its view.
        parent_layout.removeView(badge);
        parent_layout.removeView(ads);

        full_word_1=view.findViewById(R.id.sort_same_letters_of_word_image_ans_word);
        full_word_2=view.findViewById(R.id.sort_same_letters_of_word_image_ans_word_tow);
        word_image=view.findViewById(R.id.sort_same_letters_of_word_image);
        String language=LocaleUtils.getLanguage(getHostActivity());
        // Arabic lays the parent out right to left; every other language is set to left to right.
        if (language.equals("ar")){
            parent_layout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else {
            parent_layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        SoundManager.getInstance().stop();
        // Cancelling and nulling the timer lets startIdleTimer create a new one if the view is
        // rebuilt.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Released once and then nulled, so a second call does nothing.
        if (this.getAppInstance!=null){
            this.getAppInstance.release();
            this.getAppInstance = null;
        }
    }

    /**
     * Returns a rejected tile by animating its translation to zero; dragging moves it only through
     * setX and setY, so zero translation is its layout position.
     */
    public final void animateBack(View dragged) {
        int duration = ErrorLogger2.computeDuration(dragged,dragged.getBottom(),80,100);
        // A non-positive computed duration falls back to 1000 ms.
        if (duration<=0) duration=1000;
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(dragged,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0));
        animator.setDuration(duration);
        animator.addListener(new ViewDropListener(9,this));
        animator.start();
    }

    /**
     * Starts a countdown only when none is pending and idle_times is not above zero, so repeated
     * wrong drops do not stack timers.
     */
    public final void startIdleTimer(){
            if (idle_times <=0&&time==null){
                // The same value is passed for both timer durations.
                long l=ErrorLogger2.randomInRange(10001, 10000);
                time=new IdleCountdownTimer(this,l,l, 17);
                time.start();
            }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Tapping the picture replays the word sound only while the round accepts drags.
        if (id==word_image.getId()){
            if (drag_is_enable){
                SoundManager.getInstance().play(getHostActivity(),AppConstants.getWordSound(word_index));
            }
        }
    }
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (
            v.getId()!=view.getId()){
            if (drag_is_enable){
                // The first tile touched claims the drag; fingers on other tiles are skipped until
                // the claim is released.
                if (active_touch_id==0){
                    active_touch_id=v.getId();
                }
                if (v.getId()==active_touch_id){
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            if (time != null) {
                                time.cancel();
                                time = null;
                            }
                            // Example: a tile 80 wide and 60 high gets a grab offset of 40,60.
                            start_x=v.getWidth()/2.0f;
                            start_y=v.getHeight();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float x_moved_to = event.getX();
                            float y_moved_to = event.getY();
                            float x_moved_form = v.getX();
                            float y_moved_form = v.getY();
                            // Moves the tile so the finger sits at the grab offset: a tile at x
                            // 200 touched 50 inside with offset 40 moves to x 210, which centres
                            // it on the finger.
                            v.setX(x_moved_form+x_moved_to-start_x);
                            v.setY(y_moved_form+y_moved_to-start_y);
                            break;
                        case MotionEvent.ACTION_UP:
                            // The finger position is taken in screen coordinates, the same as
                            // the slot boxes.
                            final int moving_view_x=(int) event.getRawX();
                            final int moving_view_y=(int) event.getRawY();

                            // Slot boxes are grown by a quarter of the tile's size. Example for a
                            // regular slot at screen position 300,500 sized 120 by 100, a tile of
                            // 80 by 80 and a first slot 100 high: x runs from 280 to 420 and y
                            // from 480 to 633.
                            final int view_dif_width_x= v.getWidth()/4;
                            final int view_dif_height_y= v.getHeight()/4;


                            final int[] location=new int[]{0,0};
                            TextView matched_view=null;
                            final String langua=LocaleUtils.getLanguage(getHostActivity());
                            if (langua.equals("ar")){
                                LocaleUtils.loopCounter =0;
                                // Arabic checks only the slot whose tag equals the tile's tag. A
                                // tile with an extra letter therefore never matches, and a drop
                                // outside that one slot's box is rejected even if it lands on
                                // another slot.
                                for (int x=0;x<list_of_text_image.size()&&!LocaleUtils.loopLimitReached();x++){
                                    if (list_of_text_image.get(x).
                                            getTag().toString().equals(v.getTag().toString())){

                                        // The third slot is centre-aligned (see setListeners) and
                                        // gets a wider box. Example: slot at x = 300, width 120,
                                        // tile width 80 gives x from 260 to 540.
                                        if (x==2){

                                            // For this slot the box starts half a tile width to
                                            // the left and reaches twice the slot's width past its
                                            // left edge.
                                            int dif_x= v.getWidth()/2;
                                            if (!list_of_text_image.get(x).isEnabled()){
                                                matched_view=null;
                                                break;
                                            }
                                            list_of_text_image.get(x).getLocationOnScreen(location);

                                            final Point pointA=new Point(location[0]-dif_x,location[1]-view_dif_height_y);
                                            final Point pointB=new Point(1*2* list_of_text_image.
                                                    get(x).getWidth()+pointA.x+dif_x, list_of_text_image.
                                                    get(x).getHeight()+pointA.y+view_dif_height_y);
                                            // The box is extended downward by a third of the first
                                            // slot's height.
                                            pointB.y+= list_of_text_image.get(0).getHeight()/3;
                                            if (
                                                    moving_view_x<pointA.x||moving_view_x>pointB.x||
                                                            moving_view_y<pointA.y||moving_view_y>pointB.y){
                                                matched_view=null;
                                                break;
                                            }else {
                                                matched_view= list_of_text_image.get(x);
                                                break;
                                            }
                                        }else {
                                            if (!list_of_text_image.get(x).isEnabled()){
                                                matched_view=null;
                                                break;
                                            }
                                            list_of_text_image.get(x).getLocationOnScreen(location);
                                            // Regular slots widen only to the left: the quarter
                                            // subtracted for pointA is added back for pointB, so
                                            // the right edge stays at the slot's right edge.
                                            final Point pointA=new Point(location[0]-view_dif_width_x,location[1]-view_dif_height_y);
                                            final Point pointB=new Point(1* list_of_text_image.
                                                    get(x).getWidth()+pointA.x+view_dif_width_x, list_of_text_image.
                                                    get(x).getHeight()+pointA.y+view_dif_height_y);
                                            pointB.y+= list_of_text_image.get(0).getHeight()/3;
                                            if (
                                                    moving_view_x<pointA.x||moving_view_x>pointB.x||
                                                            moving_view_y<pointA.y||moving_view_y>pointB.y){
                                                matched_view=null;
                                                break;
                                            }else {
                                                matched_view= list_of_text_image.get(x);
                                                break;
                                            }

                                        }

                                    }
                                }
                            }
                            else {
                                LocaleUtils.loopCounter =0;
                                // Other languages test every enabled slot by position and take the
                                // first box that holds the finger; the tag is checked only
                                // afterwards, so landing on the wrong slot counts as a wrong drop.
                                for (int x=0;x<list_of_text_image.size()&&!LocaleUtils.loopLimitReached();x++){
                                    if (!list_of_text_image.get(x).isEnabled()){
                                        matched_view=null;
                                        continue;
                                    }
                                    list_of_text_image.get(x).getLocationOnScreen(location);
                                    final Point pointA=new Point(location[0]-view_dif_width_x,location[1]-view_dif_height_y);
                                    final Point pointB=new Point(1* list_of_text_image.
                                            get(x).getWidth()+pointA.x+view_dif_width_x, list_of_text_image.
                                            get(x).getHeight()+pointA.y+view_dif_height_y);
                                    pointB.y+= list_of_text_image.get(0).getHeight()/3;
                                    if (
                                            moving_view_x<pointA.x||moving_view_x>pointB.x||
                                                    moving_view_y<pointA.y||moving_view_y>pointB.y){
                                        matched_view=null;
                                    }else {
                                        matched_view= list_of_text_image.get(x);
                                        break;
                                    }
                                }
                            }
                            if (matched_view==null){
                                animateBack(v);
                            }else {
                                final String languagaT=LocaleUtils.getLanguage(getHostActivity());
                                if (languagaT.equals("ar")){
                                    if (matched_view.getTag().toString().equals(v.getTag().toString())){
                                        corrected_answer++;
                                        // The third correct drop closes the round; drag is turned
                                        // off before the final animation, so no further tile can
                                        // be grabbed.
                                        if (corrected_answer==3){
                                            drag_is_enable=false;
                                            int duration= ErrorLogger2.computeDuration(v,matched_view.getBottom(),80,100);
                                            // Translation runs from x, which reduces to v.getX()
                                            // minus v.getLeft() (the tile's current offset), to
                                            // x2, the matched left minus the tile's left. Example:
                                            // a tile with left 100 now at 260 and a slot with left
                                            // 300 animate from 160 to 200. y ends at the matched
                                            // bottom minus the tile's bottom.
                                            float dif_x=matched_view.getLeft()-v.getX();
                                            float dif_y=matched_view.getTop()-v.getY();
                                            float x=matched_view.getLeft()-dif_x-v.getLeft();
                                            float y=matched_view.getTop()-dif_y-v.getTop();
                                            float x2=matched_view.getLeft()-v.getLeft();
                                            float y2=matched_view.getBottom()-v.getBottom();
                                            if (duration<=0) duration=1000;
                                            final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v,
                                                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, x,x2),
                                                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, y,y2));
                                            animator.setDuration(duration);
                                            animator.start();
                                            // The final drop passes matched_view before v with
                                            // code 0, while the non-final path passes v before
                                            // matched_view with code 1.
                                            animator.addListener(new AnswerAnimationListener(this
                                            ,matched_view,v,0));
                                        }else {
                                            // A correct but non-final drop restarts idle tracking,
                                            // snaps the tile into the slot and speaks that letter.
                                            startIdleTimer();
                                            int duration;
                                            float x,x2,y,y2;
                                            if (v.getLeft()>=matched_view.getLeft()){
                                                duration= ErrorLogger2.computeDuration(v,matched_view.getBottom(),80,100);
                                                float dif_x=matched_view.getLeft()-v.getX();
                                                float dif_y=matched_view.getTop()-v.getY();
                                                x=matched_view.getLeft()-dif_x-v.getLeft();
                                                x2=matched_view.getLeft()-v.getLeft();
                                                y2=matched_view.getBottom()-v.getBottom();
                                                y=matched_view.getTop()-dif_y-v.getTop();
                                            }else {
                                                duration= ErrorLogger2.computeDuration(v,matched_view.getBottom(),80,100);
                                                float dif_x=matched_view.getLeft()-v.getX();
                                                float dif_y=matched_view.getTop()-v.getY();
                                                x=matched_view.getLeft()-dif_x-v.getLeft();
                                                x2=matched_view.getLeft()-v.getLeft();
                                                y2=matched_view.getBottom()-v.getBottom();
                                                y=matched_view.getTop()-dif_y-v.getTop();
                                            }
                                            if (duration<=0) duration=1000;
                                            final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v,
                                                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, x,x2),
                                                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, y,y2));
                                            animator.setDuration(duration);
                                            animator.start();
                                            animator.addListener(new AnswerAnimationListener(this,v,matched_view,1));
                                            // The slot's Integer tag is the letter's position in
                                            // word; it indexes both the character and the word's
                                            // letter-sound table.
                                            final int matched_letter_index = (Integer) matched_view.getTag();
                                            final String matched_letter=String.valueOf(word.charAt(matched_letter_index));
                                            final int letter_audio_id= matched_letter.equals("\u0626")||matched_letter.equals("\u0621")?
                                                    R.raw.arar29: AppConstants.getLetterSound(AppConstants.getWordLetters(word_index)[matched_letter_index]);
                                            SoundManager.getInstance().play(getHostActivity(),letter_audio_id);
                                        }
                                    }else {
                                        // Wrong drops restart idle tracking and send the tile
                                        // home.
                                        startIdleTimer();
                                        animateBack(v);
                                    }
                                } else {
                                    if (matched_view.getTag().toString().equals(v.getTag().toString())){
                                        corrected_answer++;
                                        if (corrected_answer==3){
                                            drag_is_enable=false;
                                            // The same end-of-round snap as in the Arabic branch,
                                            // with listener code 2.
                                            int duration= ErrorLogger2.computeDuration(v,matched_view.getBottom(),80,100);
                                            float dif_x=matched_view.getLeft()-v.getX();
                                            float dif_y=matched_view.getTop()-v.getY();
                                            float x=matched_view.getLeft()-dif_x-v.getLeft();
                                            float y=matched_view.getTop()-dif_y-v.getTop();
                                            float x2=matched_view.getLeft()-v.getLeft();
                                            float y2=matched_view.getBottom()-v.getBottom();
                                            final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(v,
                                                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, x,x2),
                                                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, y,y2));
                                            animator.setDuration(duration);
                                                animator.start();
                                                animator.addListener(new AnswerAnimationListener(this,matched_view,v,2));

                                        }else {
                                            startIdleTimer();
                                            int duration;
                                            float x,x2,y,y2;
                                            if (v.getLeft()>=matched_view.getLeft()){
                                                duration= ErrorLogger2.computeDuration(v,matched_view.getBottom(),80,100);
                                                float dif_x=matched_view.getLeft()-v.getX();
                                                float dif_y=matched_view.getTop()-v.getY();
                                                x=matched_view.getLeft()-dif_x-v.getLeft();
                                                x2=matched_view.getLeft()-v.getLeft();
                                                y2=matched_view.getBottom()-v.getBottom();
                                                y=matched_view.getTop()-dif_y-v.getTop();
                                            }else {
                                                duration= ErrorLogger2.computeDuration(v,matched_view.getBottom(),80,100);
                                                float dif_x=matched_view.getLeft()-v.getX();
                                                float dif_y=matched_view.getTop()-v.getY();
                                                x=matched_view.getLeft()-dif_x-v.getLeft();
                                                x2=matched_view.getLeft()-v.getLeft();
                                                y2=matched_view.getBottom()-v.getBottom();
                                                y=matched_view.getTop()-dif_y-v.getTop();
                                            }
                                              ObjectAnimator  animator = ObjectAnimator.ofPropertyValuesHolder(v,
                                                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, x,x2),
                                                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, y,y2));
                                            animator.setDuration(duration);
                                            animator.start();
                                            // Non-final drops in other languages pass v before
                                            // matched_view with code 3.
                                            animator.addListener(new AnswerAnimationListener(this,v,matched_view,3));
                                            // word.indexOf returns the first occurrence of the
                                            // slot's letter, so a letter repeated in the word maps
                                            // to its first position.
                                            final int matched_letter_index = word.indexOf(matched_view.getTag().toString());
                                            final int letter_audio_id=
                                                    AppConstants.getLetterSound(AppConstants.getWordLetters(word_index)[matched_letter_index]);
                                            SoundManager.getInstance().play(getHostActivity(),letter_audio_id);
                                        }
                                    }else {
                                        startIdleTimer();
                                        animateBack(v);
                                    }
                                }
                            }
                            // Releasing the claim after every drop lets any tile be dragged next.
                            active_touch_id=0;
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            // A cancelled gesture returns the tile and frees the claim, as a
                            // rejected drop does.
                            animateBack(v);
                            active_touch_id=0;
                        default:
                            break;
                    }
                }
            }
        }

       return true;
    }
}
