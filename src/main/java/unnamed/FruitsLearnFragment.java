package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;
import com.prisavan.learnarabic.R;

/**
 * First level of a fruit (the one that shows the star row): the fruit's picture and name. Its name
 * is spoken when the level opens and each time the child taps the picture or the name; the first
 * time it has been heard in full, the first star flies.
 */
public class FruitsLearnFragment extends BaseFragment implements View.OnClickListener, ClickReceiver {
    public int position;
    public ImageView fruitImage;
    public TextView fruitName;
    public boolean starEarned;
    public boolean playing;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fruits_learn, container, false);
        fruitImage = rootView.findViewById(R.id.fruits_learn_image);
        fruitName = rootView.findViewById(R.id.fruits_learn_name);
        if (getArguments() != null) {
            position = getArguments().getInt("id_position", 0);
        }
        ImageLoader2.with(this).load(LetterData.getFruitImage(position)).into(fruitImage);
        fruitName.setText(LetterData.getFruitName(position));
        return rootView;
    }

    @Override
    public final void setListeners() {
        fruitImage.setOnClickListener(this);
        fruitName.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        playFruit();
    }

    @Override
    public final void onPause() {
        SoundManager.getInstance().stop();
        playing = false;
        super.onPause();
    }

    public final void playFruit() {
        if (getHostActivity() == null || playing) {
            return;
        }
        playing = true;
        fruitImage.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.zoom_out));
        SoundManager.getInstance().play(getHostActivity(), LetterData.getFruitSound(position), this);
    }

    @Override
    public final void onClick(View v) {
        playFruit();
    }

    /** The name has been spoken: the first full listen earns the first star. */
    @Override
    public final void onStatus(int status) {
        if (status != DONE) {
            return;
        }
        playing = false;
        if (starEarned || !isAdded() || getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        starEarned = true;
        ((All_Fruits_Activity) getHostActivity()).animateStarToTarget();
    }
}
