package unnamed;

import com.prisavan.learnarabic.Fruits.All_Activity.All_Fruits_Activity;

/**
 * First level of a fruit (the one that shows the star row): {@link AnimalsStarLevelFragment}'s
 * level with the fruit's picture and name; its name is spoken, and the first full listen flies
 * the first star.
 */
public class FruitsLearnFragment extends AnimalsStarLevelFragment {
    @Override
    public void showItem() {
        ImageLoader2.with(this).load(LetterData.getFruitImage(position)).into(itemImage);
        itemName.setText(LetterData.getFruitName(position));
    }

    @Override
    public void playSound() {
        SoundManager.getInstance().play(getHostActivity(), LetterData.getFruitSound(position), this);
    }

    @Override
    public void flyFirstStar() {
        ((All_Fruits_Activity) getHostActivity()).animateStarToTarget();
    }
}
