package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

/** Hosts a platform view inside the UI tree; receiver is told when the view is reused in place. */
public class HostView extends FrameLayout {
    public View view;
    public Function0<?> receiver;

    public HostView(Context context) {
        super(context);
    }
}
