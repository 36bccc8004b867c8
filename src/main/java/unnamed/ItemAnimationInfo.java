package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** One change to animate: the old and new holders and where the item moves from and to. */
public class ItemAnimationInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
