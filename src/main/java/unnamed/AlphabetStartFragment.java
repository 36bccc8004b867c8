/*
 * Shows one letter, chosen by the "id_position" argument, and reads out its letter and word sounds
 * once the listeners are set. Sound stops when the panel pauses. A tap on start tells the host
 * alphabet screen the position. It then asks the screen to show a MatchingFragment that fills the
 * space below the second star and above the ads container.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavan.learnarabic.Alphabet.All_Activity.All_Alphabet_Activity;
import com.prisavan.learnarabic.R;

/**
 * The panel that opens when a letter is picked in the alphabet list: the letter, its word picture
 * and a start button. The letter's name and word are read out; start opens the letter's first
 * level, the matching level. The letter comes as "id_position" in the arguments.
 */
public class AlphabetStartFragment extends BaseFragment implements View.OnClickListener {
    public int position;
    public TextView letterView;
    public ImageView pictureView;
    public ImageView startButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alphabet_start, container, false);
        letterView = view.findViewById(R.id.fragment_alphabet_start_letter);
        pictureView = view.findViewById(R.id.fragment_alphabet_start_image);
        startButton = view.findViewById(R.id.fragment_alphabet_start_play);
        return view;
    }

    @Override
    public void setListeners() {
        Bundle args = getArguments();
        // A missing argument bundle or key falls back to position 0.
        position = args != null ? args.getInt("id_position", 0) : 0;
        letterView.setText(AppConstants.getLetterName(position));
        int picture = AppConstants.getWordImage(position);
        // A picture id of 0 means the letter has no picture, so the image view keeps whatever its
        // layout gave it.
        if (picture != 0) {
            pictureView.setImageResource(picture);
        }
        startButton.setOnClickListener(this);
        // Without a host activity nothing is read out, but the letter and picture are still shown.
        if (getHostActivity() != null) {
            SoundManager.getInstance().play(getHostActivity(), AppConstants.getLetterSound(position), AppConstants.getWordSound(position), null);
        }
    }

    @Override
    public void onPause() {
        // Stopping here keeps the reading from going on after the panel leaves the front.
        SoundManager.getInstance().stop();
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Only the start button reacts, and only while the host is the alphabet screen.
        if (v.getId() != startButton.getId() || !(getHostActivity() instanceof All_Alphabet_Activity)) {
            return;
        }
        All_Alphabet_Activity activity = (All_Alphabet_Activity) getHostActivity();
        if (activity.isFinishing()) {
            return;
        }
        SoundPlayer.playClick(v, R.raw.click_effect);
        // A disabled button gets no further clicks, so a double tap cannot show the level twice.
        startButton.setEnabled(false);
        // The screen gets the letter's position before the level fragment is shown.
        activity.position = position;
        // Both sizes are 0, so the level stretches between its constraints: full content width,
        // from the second star's bottom down to the ads container's top.
        ConstraintParams params = new ConstraintParams(0, 0);
        params.startToStart = activity.contentLayout.getId();
        params.endToEnd = activity.contentLayout.getId();
        params.topToBottom = activity.star2.getId();
        params.bottomToTop = activity.adsContainer.getId();
        activity.showBackgroundFragment(0, params, new MatchingFragment());
    }
}
