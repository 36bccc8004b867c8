/*
 * Runs one round of a pick-the-animal-by-its-sound game. onCreateView binds three picture views, a
 * speaker view and a touch view, and reads the starting animal position. onStart wires the
 * listeners and posts a deferred task. onResume picks a target animal and two other animals,
 * shuffles them into the three slots, loads their pictures and plays the directions with the
 * target's sound. Clicks go through onClick to handleChoice, which tints the picked view and plays
 * a praise or wrong-answer sound. touch_allowed gates clicks. idle_timer and pendingTask are
 * shared with callbacks and cleared in onPause.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Random;

public class AnimalsSoundFragment extends BaseFragment
        implements View.OnClickListener, View.OnTouchListener {

    /**
     * startIdleTimer starts a timer only while this value is zero or below.
     */
    public int int_last_idle_t = 0;
    /**
     * Cancelled and set to null in onPause.
     */
    public CloudEmitter pendingTask;
    /**
     * When false, onClick ignores every click. It is false while onResume rebuilds the board and
     * after a correct answer.
     */
    public boolean touch_allowed = true;
    public ConstraintLayout layout_parent;
    public IdleCountdownTimer idle_timer = null;
    public ImageView image_speaker;
    public ImageView image_1, image_2, image_3;
    /**
     * id_in_arrays is the index of the animal whose sound is played, which is the correct answer.
     * id_1, id_2 and id_3 are the animal indices shown by image_1, image_2 and image_3 after the
     * shuffle. id_startPosition comes from the "id_position" argument.
     */
    public int id_in_arrays, id_1, id_2, id_3, id_startPosition;

    /**
     * onTouch returns true for this view, so it consumes every touch event it receives.
     */
    public View touchView;

    @Override
    public final void onStart() {
        super.onStart();
        image_1.setOnClickListener(this);
        image_2.setOnClickListener(this);
        image_3.setOnClickListener(this);
        image_speaker.setOnClickListener(this);
        touchView.setOnTouchListener(this);

        if (getActivity() == null) {
            return;
        }

        try {
            // Queues TaskRunnable 7 on image_1's message queue instead of running it straight
            // away.
            image_1.post(new TaskRunnable(7, this));

        } catch (Exception e) {
            // On failure, the exception text is sent with a fixed tag to the error endpoint, and
            // then the activity is finished.
            if (getActivity() != null) {
                String str_error = "Fragment_Animals_Animals_Sound _166_";
                String catchErrorString = str_error + e.toString();

                // If parsing the media type throws, textType stays null and the body is created
                // with a null media type.
                MediaType textType = null;
                try {
                    textType = MediaType.get("text/plain");
                } catch (IllegalArgumentException ignored) {
                }
                RequestBody errorBody = RequestBody.create(textType, catchErrorString);
                ApiClientHolder.getInstance().api.send_error_in_app(new AdsRequestBody(getActivity()), errorBody)
                        .enqueue(new ConfigSetupTask(17));
                getActivity().finish();
            }
        }
    }

    @Override
    public final void onPause() {
        // Stops the sound and cancels both timers so none of their callbacks fire while paused.
        // Setting the fields to null lets startIdleTimer and later code create fresh ones.
        SoundManager.getInstance().stop();
        if (idle_timer != null) {
            idle_timer.cancel();
            idle_timer = null;
        }
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
        super.onPause();
    }

    public final void startIdleTimer() {
        // Ensures at most one idle timer runs at a time.
        if (int_last_idle_t <= 0 && idle_timer == null) {
            // The same value is passed to the timer as both of its time arguments.
            int time = ErrorLogger2.randomInRange(10001, 10000);
            idle_timer = new IdleCountdownTimer(this, time, time, 18);
            idle_timer.start();
        }
    }

    // This happens when the activity is brought back to view
    @Override
    public final void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }

        if (!(getActivity() instanceof LocalizedActivity)) {
            return;
        }
        LocalizedActivity activity = (LocalizedActivity) getActivity();
        // While an interstitial ad is showing, the round is not rebuilt and the current board
        // stays.
        if (activity.interstitialAd.is_showing_ads) {
            return;
        }

        // Blocks clicks while the board is rebuilt. The flag is set back to true once the pictures
        // are queued for loading.
        touch_allowed = false;
        LocaleUtils.applyLocale(getActivity());

        // Get the # of items in the Array
        int int_size = AppConstants.animalCount();
        // Clears the green or red tint left by the previous answer.
        image_1.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        image_2.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        image_3.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        image_1.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        image_2.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
        image_3.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);

        // Random numbers
        Random rand = new Random();

        // Get id, retrying random ones until an animal with a sound is found
        id_in_arrays = id_startPosition;
        // The start position is tried first. If its sound id is 0, random indices are drawn until
        // one has a sound or the loop limit is reached. If the limit is reached, soundId can still
        // be 0.
        int soundId = AppConstants.animalSound(id_in_arrays);
        LocaleUtils.loopCounter = 0;
        while (soundId == 0 && !LocaleUtils.loopLimitReached()) {
            id_in_arrays = rand.nextInt(int_size);
            soundId = AppConstants.animalSound(id_in_arrays);
        }

        // assign ids to be used
        id_1 = id_in_arrays;
        // id_2 is redrawn while it equals id_1, within the loop limit.
        id_2 = rand.nextInt(int_size);
        LocaleUtils.loopCounter = 0;
        while (id_1 == id_2 && !LocaleUtils.loopLimitReached()) {
            id_2 = rand.nextInt(int_size);
        }

        id_3 = rand.nextInt(int_size);
        LocaleUtils.loopCounter = 0;
        // id_3 is redrawn while it matches id_2 or id_1.
        while (id_3 == id_2 || (id_3 == id_1 && !LocaleUtils.loopLimitReached())) {
            id_3 = rand.nextInt(int_size);
        }

        // Get the pictures
        int[] imageArray = new int[3];
        // Pictures are stored in the order before the shuffle, so imageArray[k] and ids[k] belong
        // to the same animal.
        imageArray[0] = AppConstants.imageRes(id_1);
        imageArray[1] = AppConstants.imageRes(id_2);
        imageArray[2] = AppConstants.imageRes(id_3);

        // Randomize array positions
        int[] array_Numbers = new int[3];
        Random rnd = new Random();
        // Each pass removes a random entry from the list of 0, 1 and 2, so array_Numbers becomes a
        // permutation. For example, drawing list index 1 (value 0), then 0 (value 2), then 0
        // (value 1) gives [0, 2, 1].
        ArrayList<Integer> list = new ArrayList<>(3);
        list.add(2);
        list.add(0);
        list.add(1);

        LocaleUtils.loopCounter = 0;
        for (int i = 0; (i < 3 && !LocaleUtils.loopLimitReached()); i += 1) {
            int index_ = rnd.nextInt(list.size());
            array_Numbers[i] = list.get(index_);
            list.remove(index_);
        }
        // The ids get the same permutation as the pictures, so image_k always shows animal id_k.
        // With [0, 2, 1], image_2 shows the old id_3 and id_2 becomes the old id_3.
        int[] ids = {id_1, id_2, id_3};
        id_1 = ids[array_Numbers[0]];
        id_2 = ids[array_Numbers[1]];
        id_3 = ids[array_Numbers[2]];

        // Load the pictures
        ImageLoader.with(this).load(imageArray[array_Numbers[0]]).into(image_1);
        ImageLoader.with(this).load(imageArray[array_Numbers[1]]).into(image_2);
        ImageLoader.with(this).load(imageArray[array_Numbers[2]]).into(image_3);

        // touch is now allowed
        touch_allowed = true;

        // Play the directions only while attached
        if (!isAdded()) {
            return;
        }

        // Plays the localized directions clip and the target animal's sound, and passes
        // TaggedWrapper 15 as the callback.
        SoundManager.getInstance().play(getActivity(), LocaleUtils.getLocalizedSound(getActivity(),
                R.raw.directions_whats_animal_voice), soundId, new TaggedWrapper(15, this));

    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_animals_sound_animals,
                container, false);

        // Get the layout IDs
        image_1 = rootView.findViewById(R.id.activity_chose_animals_by_sound_image_1);
        image_2 = rootView.findViewById(R.id.activity_chose_animals_by_sound_image_2);
        image_3 = rootView.findViewById(R.id.activity_chose_animals_by_sound_image_3);
        image_speaker = rootView.findViewById(R.id.activity_chose_animals_by_sound_speaker);
        layout_parent = rootView.findViewById(R.id.fragment_content_parent);
        layout_parent.setBackgroundResource(R.drawable.background_chose_animals_by_sound);
        touchView = rootView.findViewById(R.id.touch);

        // A new view starts with clicks allowed.
        touch_allowed = true;

        // Get the current position
        if (getArguments() != null) {
            // Defaults to position 0 when the key is missing. Without arguments, the field keeps
            // its previous value.
            id_startPosition = getArguments().getInt("id_position", 0);
        }

        // SET THE IMAGES
        ImageLoader.with(this).load(R.drawable.ic_megaphone).into(image_speaker);

        return rootView;
    }

    @Override
    public final void onClick(View v) {

        // Any click cancels the idle timer, even while clicks are blocked.
        if (idle_timer != null) {
            idle_timer.cancel();
            idle_timer = null;
        }

        if (!touch_allowed) {
            return;
        }

        int id_here = v.getId();

        // What is clicked?
        if (id_here == image_1.getId()) {
            handleChoice(id_1, image_1);
        } else if (id_here == image_2.getId()) {
            handleChoice(id_2, image_2);
        } else if (id_here == image_3.getId()) {
            handleChoice(id_3, image_3);
        } else if (id_here == image_speaker.getId()) {
            // The speaker shakes and replays the target sound. It uses id_in_arrays, not the
            // shuffled ids, so the sound stays the same after the shuffle.
            Animation animVibrate = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.vibration);
            v.startAnimation(animVibrate);

            SoundManager.getInstance().play(getActivity(), AppConstants.animalSound(id_in_arrays));
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    public final void handleChoice(int choiceId, ImageView imageView) {
        // A choice is correct only when the shown animal's index equals the target index. Further
        // clicks are then blocked, the view is tinted green and a praise sound chosen by
        // RandomUtils.nextInt(3) is played with TypedCallbackAdapter 17.
        if (choiceId == id_in_arrays) {
            touch_allowed = false;
            if (getContext() != null) {
                imageView.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.btn_around_green_back)));
                imageView.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                SoundManager.getInstance().play(getActivity(),
                        LocaleUtils.getPraiseSounds(getActivity())[RandomUtils.nextInt(3)],
                        new TypedCallbackAdapter(17, this));
            }
        } else {
            // A wrong choice starts the idle timer if none is running, tints the view red and
            // plays a wrong-answer sound. Clicks stay allowed.
            startIdleTimer();
            if (getContext() != null) {
                imageView.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(R.color.btn_around_red_alpha)));
                imageView.setBackgroundTintMode(PorterDuff.Mode.SRC_ATOP);
                SoundManager.getInstance().play(getActivity(),
                        LocaleUtils.getWrongSounds(getActivity())[RandomUtils.nextInt(3)]);
            }
        }
    }
}
