package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prisavan.learnarabic.R;

/**
 * One colour of the colouring palette that has a two-part selected look (layout
 * holder_drawing_color_new): the plain colour and the two images shown while it is selected.
 * The adapter sets the images' widths as a share of the row through {@link ConstraintParams}, so
 * the three images get such params here.
 */
public final class ColorPairViewHolder extends RecyclerView.ViewHolder {
    public ImageView colorView;
    public ImageView selectedView;
    public ImageView secondSelectedView;

    public ColorPairViewHolder(View itemView) {
        super(itemView);
        useConstraintParams(itemView.findViewById(R.id.color_id));
        useConstraintParams(itemView.findViewById(R.id.color_id_select));
        useConstraintParams(itemView.findViewById(R.id.color_id_select_tow));
    }

    private static void useConstraintParams(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ConstraintLayout.LayoutParams && !(params instanceof ConstraintParams)) {
            view.setLayoutParams(new ConstraintParams((ConstraintLayout.LayoutParams) params));
        }
    }
}
