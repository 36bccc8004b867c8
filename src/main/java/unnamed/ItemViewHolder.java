package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.prisavan.learnarabic.R;

/**
 * A plain list row. In a drawing list (layout holder_drawing_list) it also shows one drawing:
 * {@code contentView} is the part that takes the tap, {@link #bind} loads the picture. Rows of
 * other layouts have neither view and only pass their view to the base class.
 */
public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final View contentView;
    public final ImageView imageView;

    public ItemViewHolder(View view) {
        super(view);
        View content = view.findViewById(R.id.holder_drawing_list_content);
        contentView = content != null ? content : view;
        imageView = view.findViewById(R.id.holder_drawing_list_image);
    }

    /** Shows the drawing: the child's saved picture when there is one, else the blank page. */
    public void bind(DrawingProgress drawing, ImageRequestManager requests) {
        if (imageView == null) {
            return;
        }
        String photo = drawing.getPathPhoto();
        if (photo != null && !photo.isEmpty()) {
            requests.load(photo).into(imageView);
        } else {
            requests.load(drawing.imageResId).into(imageView);
        }
    }
}
