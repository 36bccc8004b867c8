package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One letter of the letter lesson list (layout holder_alphabet_letter): the letter, a word that
 * starts with it and that word's picture.
 */
public final class AlphabetHolder extends RecyclerView.ViewHolder {
    public TextView letter;
    public TextView word;
    public ImageView image;

    public AlphabetHolder(View itemView) {
        super(itemView);
    }
}
