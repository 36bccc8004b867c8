package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisavan.learnarabic.Game.Puzzle.Puzzle_Game_Shape;
import com.prisavan.learnarabic.R;

import java.util.Locale;

/**
 * Home screen of the puzzle game: one button per level (level 1 is a 2 x 2 puzzle, 2 is 3 x 3,
 * 3 is 4 x 4; see PuzzleFragment). A tap opens the level through the host; the buttons stay
 * disabled until the host shows the home screen again and enables them. The "id_progress"
 * argument is the game's progress record.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    public View rootView;
    public View firstButton;
    public View secondButton;
    public View thirdButton;
    public int progressId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_puzzle_home, container, false);
        firstButton = rootView.findViewById(R.id.fragment_puzzle_home_level_1);
        secondButton = rootView.findViewById(R.id.fragment_puzzle_home_level_2);
        thirdButton = rootView.findViewById(R.id.fragment_puzzle_home_level_3);
        View[] buttons = {firstButton, secondButton, thirdButton};
        for (int i = 0; i < buttons.length; i++) {
            int size = i + 2;
            ((TextView) buttons[i]).setText(String.format(Locale.ROOT, "%d \u00d7 %d", size, size));
            buttons[i].setOnClickListener(this);
        }
        if (getArguments() != null) {
            progressId = getArguments().getInt("id_progress", 0);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        if (!(getActivity() instanceof Puzzle_Game_Shape) || getActivity().isFinishing()) {
            return;
        }
        int level = view == firstButton ? 1 : view == secondButton ? 2 : 3;
        firstButton.setEnabled(false);
        secondButton.setEnabled(false);
        thirdButton.setEnabled(false);
        ((Puzzle_Game_Shape) getActivity()).openLevel(view, level);
    }
}
