package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One choice of a drawing screen's choice list (layout holder_drawing_color): the plain image and
 * the image shown while the choice is selected. DrawingAdapter (mode 0) fills the views in.
 */
public final class ViewHolderChoice extends RecyclerView.ViewHolder {
    public ImageView colorView;
    public ImageView selectedView;

    public ViewHolderChoice(View itemView) {
        super(itemView);
    }
}
