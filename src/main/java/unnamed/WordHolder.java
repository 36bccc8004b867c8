package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One word of the spell-the-word list (layout holder_spell_the_word): the word and its picture.
 */
public final class WordHolder extends RecyclerView.ViewHolder {
    public TextView word;
    public ImageView image;

    public WordHolder(View itemView) {
        super(itemView);
    }
}
