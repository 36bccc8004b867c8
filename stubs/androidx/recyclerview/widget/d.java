package androidx.recyclerview.widget;

/**
 * RecyclerView's LayoutManager under its obfuscated name, with the short members the code calls:
 * F() the child count, u(i) a child, C() the end padding, o the height it lays out in; for the
 * horizontal helpers D() the child count, E() the right padding, n the width it lays out in.
 */
public abstract class d extends RecyclerView.LayoutManager {
    public int o;
    public int n;

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        o = getHeight();
        n = getWidth();
        super.onLayoutChildren(recycler, state);
    }

    public int F() {
        return getChildCount();
    }

    public android.view.View u(int index) {
        return getChildAt(index);
    }

    public int C() {
        return getPaddingBottom();
    }

    public int D() {
        return getChildCount();
    }

    public int E() {
        return getPaddingRight();
    }
}
