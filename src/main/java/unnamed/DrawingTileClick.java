package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.Game.Drawing_Coloring.Drawing_Coloring;
import com.prisavan.learnarabic.R;

import java.io.File;

/**
 * A tile of the drawings grid (DrawingListFragment, AdapterHolder kind 2): shows the child's saved
 * picture, or the blank drawing when there is none, and a tap opens it in Drawing_Coloring.
 */
public final class DrawingTileClick implements View.OnClickListener {
    public final AdapterHolder adapter;
    public final RecyclerView.ViewHolder holder;

    public DrawingTileClick(AdapterHolder adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /** Shows the drawing of item in the tile. */
    public static void bind(ViewHolderAnimals holder, DrawingProgress item, ImageRequestManager images) {
        Object picture = item.path != null && new File(item.path).exists() ? new File(item.path) : (Object) item.imageResId;
        if (images != null) {
            images.load(picture).into(holder.image);
        } else if (picture instanceof Integer) {
            holder.image.setImageResource((Integer) picture);
        }
        holder.name.setText("");
        holder.star.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || !(view.getContext() instanceof Drawing_Coloring)) {
            return;
        }
        Drawing_Coloring activity = (Drawing_Coloring) view.getContext();
        if (activity.isFinishing() || activity.currentFragmentName != null) {
            return;
        }
        SoundPlayer.playSound(view, R.raw.click_effect);
        SoundPlayer.animatePress(view);
        DrawingProgress item = (DrawingProgress) adapter.items.get(position);
        item.position = position;
        activity.openGame(position, item);
    }
}
