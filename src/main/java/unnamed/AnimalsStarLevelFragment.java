package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisavan.learnarabic.Animals.All_Activity.All_Animals_Activity;
import com.prisavan.learnarabic.R;

/**
 * First level of an animal (the one that shows the star row): the animal's picture and name. Its
 * name and its sound play when the level opens and each time the child taps the picture or the
 * name; the first time they have been heard in full, the first star flies.
 */
public class AnimalsStarLevelFragment extends BaseFragment implements View.OnClickListener, ClickReceiver {
    public int position;
    public ImageView animalImage;
    public TextView animalName;
    public boolean starEarned;
    public boolean playing;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_animals_star_level, container, false);
        animalImage = rootView.findViewById(R.id.animals_star_level_image);
        animalName = rootView.findViewById(R.id.animals_star_level_name);
        if (getArguments() != null) {
            position = getArguments().getInt("id_position", 0);
        }
        ImageLoader2.with(this).load(AppConstants.getAnimalImage(position)).into(animalImage);
        animalName.setText(AppConstants.getAnimalName(position));
        return rootView;
    }

    @Override
    public final void setListeners() {
        animalImage.setOnClickListener(this);
        animalName.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        playAnimal();
    }

    @Override
    public final void onPause() {
        SoundManager.getInstance().stop();
        playing = false;
        super.onPause();
    }

    public final void playAnimal() {
        if (getHostActivity() == null || playing) {
            return;
        }
        playing = true;
        animalImage.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.zoom_out));
        SoundManager.getInstance().play(getHostActivity(), AppConstants.getAnimalSound(position),
                AppConstants.getAnimalEffect(position), this);
    }

    @Override
    public final void onClick(View v) {
        playAnimal();
    }

    /** Both sounds have played: the first full listen earns the first star. */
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
        ((All_Animals_Activity) getHostActivity()).animateStarToFirst();
    }
}
