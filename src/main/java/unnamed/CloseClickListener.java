package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A close button (kind 3: the close sign on a page of the subscription promo, target its
 * {@link SubScreenViewHolder}): closes the promo screen without buying anything.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CloseClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        Object host = ((SubScreenViewHolder) target).owner.host;
        if (host instanceof Activity) {
            ((Activity) host).finish();
        }
    }
}
