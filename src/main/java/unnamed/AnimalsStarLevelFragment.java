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
 * name; the first time they have been heard in full, the first star flies. The Fruits course's
 * {@link FruitsLearnFragment} is the same level with a fruit.
 */
public class AnimalsStarLevelFragment extends BaseFragment implements View.OnClickListener, ClickReceiver {
    public int position;
    public ImageView itemImage;
    public TextView itemName;
    public boolean starEarned;
    public boolean playing;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_animals_star_level, container, false);
        itemImage = rootView.findViewById(R.id.animals_star_level_image);
        itemName = rootView.findViewById(R.id.animals_star_level_name);
        if (getArguments() != null) {
            position = getArguments().getInt("id_position", 0);
        }
        showItem();
        return rootView;
    }

    /** Shows the item's picture and name. */
    public void showItem() {
        ImageLoader2.with(this).load(AppConstants.getAnimalImage(position)).into(itemImage);
        itemName.setText(AppConstants.getAnimalName(position));
    }

    /** Plays the item's name and sound; {@link #onStatus} hears when they end. */
    public void playSound() {
        SoundManager.getInstance().play(getHostActivity(), AppConstants.getAnimalSound(position),
                AppConstants.getAnimalEffect(position), this);
    }

    /** Flies the first star of the course's star row. */
    public void flyFirstStar() {
        ((All_Animals_Activity) getHostActivity()).animateStarToFirst();
    }

    @Override
    public final void setListeners() {
        itemImage.setOnClickListener(this);
        itemName.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        playItem();
    }

    @Override
    public final void onPause() {
        SoundManager.getInstance().stop();
        playing = false;
        super.onPause();
    }

    public final void playItem() {
        if (getHostActivity() == null || playing) {
            return;
        }
        playing = true;
        itemImage.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.zoom_out));
        playSound();
    }

    @Override
    public final void onClick(View v) {
        playItem();
    }

    /** The sounds have played: the first full listen earns the first star. */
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
        flyFirstStar();
    }
}
