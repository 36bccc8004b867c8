package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.R;

import java.util.ArrayList;

/**
 * Adapter of a list screen's grid; kind says which list it is:
 * <ul>
 * <li>0: the alphabet list (All_Alphabet_Activity): one tile per letter.</li>
 * <li>1: the animals list (All_Animals_Activity): one tile per animal.</li>
 * <li>2: the drawings grid (DrawingListFragment): one tile per drawing (see DrawingTileClick).</li>
 * <li>3: the fruits list (All_Fruits_Activity): one tile per fruit.</li>
 * </ul>
 * items holds one {@link DrawingProgress} per tile (its index, background, label and whether it is
 * completed). A tap on a tile goes through {@link ClickDispatcher}, which opens the item's first
 * level.
 */
public class AdapterHolder extends ListItemOwner {
    public final int kind;
    public ArrayList items = new ArrayList();
    public Activity activity;
    public ImageRequestManager requestManager;
    /** Same role as {@link #requestManager}, under the name some lists set. */
    public ImageRequestManager imageLoader;

    public AdapterHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ErrorLogger2.inflate(parent, R.layout.holder_animals_list, parent, false);
        ViewHolderAnimals holder = kind == 3 ? new ViewHolderFruits(view) : kind == 0 ? new ViewHolderAlphabet(view) : new ViewHolderAnimals(view);
        if (kind == 2) {
            // The drawings grid (DrawingListFragment).
            view.setOnClickListener(new DrawingTileClick(this, holder));
            return holder;
        }
        // ClickDispatcher kind 0 opens a letter, kind 1 an animal, kind 6 a fruit.
        view.setOnClickListener(new ClickDispatcher(holder, parent, kind == 3 ? 6 : kind == 0 ? 0 : 1));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolderAnimals holder = (ViewHolderAnimals) viewHolder;
        DrawingProgress item = (DrawingProgress) items.get(position);
        if (kind == 2) {
            DrawingTileClick.bind(holder, item, requestManager != null ? requestManager : imageLoader);
            return;
        }
        if (item.backgroundRes != 0) {
            holder.content.setBackgroundResource(item.backgroundRes);
        }
        int image = kind == 3 ? LetterData.getFruitImage(item.getItemIndex()) : kind == 0 ? item.image : AppConstants.getAnimalImage(item.getItemIndex());
        ImageRequestManager images = requestManager != null ? requestManager : imageLoader;
        if (images != null) {
            images.load(image).into(holder.image);
        } else {
            holder.image.setImageResource(image);
        }
        holder.name.setText(kind == 0 ? item.name : item.label);
        holder.star.setVisibility(item.getState() == 1 ? View.VISIBLE : View.INVISIBLE);
        if (item.revealed) {
            // A just-completed item pops once to show its new star.
            item.revealed = false;
            holder.star.setScaleX(0f);
            holder.star.setScaleY(0f);
            holder.star.animate().scaleX(1f).scaleY(1f).setDuration(600L).start();
        }
    }
}
