package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import com.prisavan.learnarabic.R;

/**
 * The idle timer of a game: when the child has done nothing for a while (10 to 20 seconds), it
 * gives a hint. The hint is the game's direction spoken again; where the game has a next step for
 * the end of that hint (showing the way, a new round, a fresh timer), the game's callback for
 * this timer hears when the direction has ended. The number passed with the timer says which game
 * it is (see {@link #HINTS}).
 */
public class IdleCountdownTimer extends CountDownTimer {
    /** The direction spoken as the hint of each game, by the timer's number; 0 for none. */
    static final int[] HINTS = {
            0,                                                          // 0 Alphabet_Balloon
            R.raw.directions_arrange_the_letters_of_the_word,           // 1 Alphabet_Order_Letter_Of_Word
            0,                                                          // 2 Amusment_Park_Number
            R.raw.directions_animals,                                   // 3 Animals_Balloon
            R.raw.directions_drag_the_animal_shape,                     // 4 Animals_Drag_And_Drop
            R.raw.directions_help_bees_reach_number0,                   // 5 Bee_Houses_Numbers
            R.raw.directions_choose_the_color,                          // 6 Choose_The_Color
            R.raw.directions_whats_animal_voice,                        // 7 Chose_Animals_By_Sound
            R.raw.directions_whats_the_animal_called,                   // 8 Chose_Word_By_Image
            R.raw.directions_drag_colors_to_their_words,                // 9 Color_Amusment_Park
            R.raw.directions_color,                                     // 10 Color_Balloon
            R.raw.directions_drag_the_bee_to_the_behive_with_color,     // 11 Color_Bee_Drag
            R.raw.directions_put_the_pic_with_color_in_carriage0,       // 12 Color_Train
            R.raw.directions_fill_in_the_blanks_with_the_correct,       // 13 Complete_blanks
            R.raw.directions_drag_the_animal_shape,                     // 14 Drag_Drop
            R.raw.directions_help_bees_reach_letter,                    // 15 Find_Alphabet
            R.raw.directions_find_the_picture,                          // 16 Find_Picture
            R.raw.directions_drag_the_letters_of_the_word,              // 17 SortSameLettersFragment
            R.raw.directions_whats_animal_voice,                        // 18 AnimalsSoundFragment
            R.raw.directions_whats_the_animal_called,                   // 19 AnimalsChoseWordByImageFragment
            R.raw.directions_drag_the_animal_shape,                     // 20 AnimalDragDropFragment
            R.raw.directions_fill_the_cart_with_order,                  // 21 FruitsShoppingFragment
            R.raw.directions_whats_the_fruit_called,                    // 22 Fruits_Chose_Word_By_Image
            R.raw.directions_drag_the_fruits_shape,                     // 23 Fruits_Drag_And_Drop
            R.raw.directions_fill_the_cart_with_order,                  // 24 Fruits_Shopping
            0,                                                          // 25 How_Many_Ducks
            R.raw.directions_park_the_car_in_color,                     // 26 Learning_Games_Coloring_Cars
            R.raw.directions_order_the_letters_asc,                     // 27 Missing_Letter
            R.raw.directions_order_numbers_asc,                         // 28 Missing_Numbers
            0,                                                          // 29 Simon_Game
            R.raw.directions_drag_the_letters_of_the_word,              // 30 Sort_Same_Letters_of_Word
            R.raw.directions_target_fruits_with_arrow,                  // 31 Shoot_the_fruit
            R.raw.directions_choose_number,                             // 32 Where_the_numper
    };

    /** The game (an activity or a fragment) the timer belongs to. */
    public final Object owner;
    /** Same as {@link #owner}. */
    public final Object activity;
    /** Same as {@link #owner}. */
    public final Object host;
    /** Which game it is: an index into {@link #HINTS}; -1 for none. */
    public final int kind;

    /** A timer for the game owner (number kind) that ends after millis, ticking every interval. */
    public IdleCountdownTimer(Object owner, long millis, long interval, int kind) {
        super(millis, interval);
        this.owner = owner;
        this.activity = owner;
        this.host = owner;
        this.kind = kind;
    }

    /** A timer for the game owner (number kind) over the usual idle time. */
    public IdleCountdownTimer(int kind, Object owner) {
        this(owner, idleMillis(), idleMillis(), kind);
    }

    /** A timer with no hint of its own over the usual idle time, for owner. */
    public IdleCountdownTimer(Object owner) {
        this(owner, idleMillis(), idleMillis(), -1);
    }

    private static long idleMillis() {
        return ErrorLogger2.randomInRange(10001, 10000);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Activity screen = screen();
        if (screen == null || screen.isFinishing()) {
            return;
        }
        int sound = kind >= 0 && kind < HINTS.length ? HINTS[kind] : 0;
        ClickReceiver next = nextStep();
        if (sound != 0) {
            SoundManager.getInstance().play(screen, LocaleUtils.getLocalizedSound(screen, sound), next);
        } else if (next != null) {
            next.onStatus(ClickReceiver.DONE);
        }
    }

    /** The activity of the game. */
    public Activity screen() {
        if (owner instanceof Activity) {
            return (Activity) owner;
        }
        if (owner instanceof Fragment) {
            return ((Fragment) owner).getActivity();
        }
        return null;
    }

    /** The game's callback for the end of the hint, where it has one. */
    private ClickReceiver nextStep() {
        switch (kind) {
            case 2:
                return new TaggedDispatcher(4, (Object) this);
            case 4:
                return new TaggedDispatcher(5, (Object) this);
            case 5:
                return new MultiTypeCallback(6, (Object) this);
            case 7:
                return new MultiTypeCallback(7, (Object) this);
            case 8:
                return new TypedCallbackAdapter(7, (Object) this);
            case 9:
                return new DelegatingCallback(8, (Object) this);
            case 11:
                return new CallbackDispatcher4(10, (Object) this);
            case 12:
                return new CallbackDispatcher3(11, (Object) this);
            case 14:
                return new TypedCallbackAdapter(14, (Object) this);
            case 15:
                return new ComponentDispatcher(13, (Object) this);
            case 16:
                return new CallbackDispatcher4(14, (Object) this);
            case 22:
                return new TaggedWrapper(18, (Object) this);
            case 23:
                return new CallbackDispatcher3(22, (Object) this);
            case 25:
                return new MultiCallbackListener(19, (Object) this);
            case 28:
                return new MultiTypeCallback(25, (Object) this);
            case 31:
                return new ComponentDispatcher(25, (Object) screen());
            default:
                return null;
        }
    }
}
