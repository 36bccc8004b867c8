package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of the profile list in Settings (layout holder_settings_profile): the profile's avatar,
 * the mark that it is the profile using the app, its name and the edit sign. DrawingAdapter
 * (settings mode) fills the views in.
 */
public final class ViewHolderSettings extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView usingAppView;
    public TextView titleView;
    public ImageView addMoreView;

    public ViewHolderSettings(View itemView) {
        super(itemView);
    }
}
