/*
 * The views are bound in onCreateView, and setListeners then fills them, so it must run after the
 * layout exists. setListeners reads the letter from the host activity, picks three letters and
 * records which letter each picture shows in choiceLetters. onClick checks a tapped picture
 * against letterIndex using that array. The fields letterIndex, choiceLetters and answered carry
 * state from setup to the clicks.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The first level of a letter in the alphabet screen: the letter is shown with three pictures and
 * the child picks the picture whose word goes with it. A right pick earns the first star, which
 * opens the tracing level; a wrong pick shakes the picture.
 */
public class MatchingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Copied from the host activity's position in setListeners; every picture's letter is compared
     * with it.
     */
    public int letterIndex;
    public TextView letterView;
    public ImageView[] choices;
    /** The letter each picture stands for, by choice place. */
    public int[] choiceLetters;
    /**
     * Set by the first right pick; after that, all clicks are ignored, so the star flies only
     * once.
     */
    public boolean answered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alphabet_matching, container, false);
        letterView = view.findViewById(R.id.fragment_alphabet_matching_letter);
        choices = new ImageView[]{
                view.findViewById(R.id.fragment_alphabet_matching_choice_1),
                view.findViewById(R.id.fragment_alphabet_matching_choice_2),
                view.findViewById(R.id.fragment_alphabet_matching_choice_3)};
        return view;
    }

    @Override
    public void setListeners() {
        // Outside the alphabet activity nothing is filled and no click listeners are set.
        if (!(getHostActivity() instanceof All_Alphabet_Activity)) {
            return;
        }
        All_Alphabet_Activity activity = (All_Alphabet_Activity) getHostActivity();
        letterIndex = activity.position;
        letterView.setText(AppConstants.getLetterName(letterIndex));
        int count = AppConstants.getLetterCount();
        // Every letter except the current one, shuffled. With 28 letters and letterIndex 5, this
        // is the 27 other indices in random order.
        List<Integer> others = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (i != letterIndex) {
                others.add(i);
            }
        }
        Collections.shuffle(others);
        List<Integer> picked = new ArrayList<>();
        picked.add(letterIndex);
        // The right letter plus up to two others. If only one other letter exists, picked has two
        // entries and the third picture is hidden below.
        picked.addAll(others.subList(0, Math.min(2, others.size())));
        // A second shuffle, so the right picture does not always sit first.
        Collections.shuffle(picked);
        choiceLetters = new int[choices.length];
        for (int i = 0; i < choices.length; i++) {
            if (i < picked.size()) {
                choiceLetters[i] = picked.get(i);
                choices[i].setImageResource(AppConstants.getWordImage(choiceLetters[i]));
                choices[i].setOnClickListener(this);
                choices[i].setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the remaining pictures in their places.
                choices[i].setVisibility(View.INVISIBLE);
            }
        }
        SoundManager.getInstance().play(activity, AppConstants.getLetterSound(letterIndex));
    }

    @Override
    public void onPause() {
        // Stops the letter sound so it does not keep playing once the fragment leaves the screen.
        SoundManager.getInstance().stop();
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        if (answered || !(getHostActivity() instanceof All_Alphabet_Activity)) {
            return;
        }
        All_Alphabet_Activity activity = (All_Alphabet_Activity) getHostActivity();
        // Finds the picture that was tapped by view identity; its place indexes choiceLetters.
        for (int i = 0; i < choices.length; i++) {
            if (choices[i] != v) {
                continue;
            }
            if (choiceLetters[i] == letterIndex) {
                answered = true;
                SoundPlayer.playClick(v, R.raw.click_effect);
                AlphabetStars.fly(activity, activity.star2, 3);
            } else {
                SoundManager.getInstance().play(activity, R.raw.error_003);
                // The keyframes swing 25 pixels each way and end at 0, so the picture returns to
                // where it started after 500 ms.
                ObjectAnimator shake = ObjectAnimator.ofFloat(v, "translationX", 0f, 25f, -25f, 25f, -25f, 0f);
                shake.setDuration(500);
                shake.start();
            }
            return;
        }
    }
}
