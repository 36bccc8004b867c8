package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the start screen's own-ads grid (layout holder_intarnal_ads): up to four banner
 * images, one per ad of the row's group.
 */
public final class InternalAdsHolder extends RecyclerView.ViewHolder {
    public ImageView[] images;

    public InternalAdsHolder(View itemView) {
        super(itemView);
    }
}
