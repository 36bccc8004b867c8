package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.R;

/**
 * One colour of the colouring palette (layout holder_drawing_color): the plain colour image and
 * the image shown while the colour is selected. {@link #bind} shows the one that fits the item.
 */
public final class ViewHolderItem extends RecyclerView.ViewHolder {
    public final ImageView colorView;
    public final ImageView selectedView;

    public ViewHolderItem(View itemView) {
        super(itemView);
        colorView = itemView.findViewById(R.id.color_id);
        selectedView = itemView.findViewById(R.id.color_id_select);
    }

    /** Shows the item's picture in the selected or the plain image, as its selection says. */
    public void bind(ColorItem item, ImageRequestManager requests) {
        boolean selected = item.selected == 1;
        selectedView.setVisibility(selected ? View.VISIBLE : View.GONE);
        colorView.setVisibility(selected ? View.GONE : View.VISIBLE);
        requests.load(item.drawableRes).into(selected ? selectedView : colorView);
    }
}
