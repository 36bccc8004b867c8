package unnamed;

import android.content.Intent;

/** Kind 16: once a wakeful intent has been delivered, releases its wake lock. */
public class TaggedListener implements OnCompleteCallback {
    public final int kind;
    public final Object target;

    public TaggedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEvent(ConfigTask task) {
        WakefulHelper.completeWakefulIntent((Intent) target);
    }
}
