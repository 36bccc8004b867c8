package unnamed;

import android.view.View;

/** Pairs the screen a callback acts on (owner) with a view it was made for, which may be null. */
public final class OwnerHolder {
    public final Object owner;
    public final View view;

    public OwnerHolder(Object owner, View view) {
        this.owner = owner;
        this.view = view;
    }
}
