package androidx.recyclerview.widget;

import android.view.View;

/**
 * The short name under which the app's list rows (ItemViewHolder, SubScreenViewHolder) name
 * RecyclerView's view holder: it is {@link RecyclerView.ViewHolder} and adds nothing.
 */
public abstract class f extends RecyclerView.ViewHolder {

    public f(View itemView) {
        super(itemView);
    }
}
