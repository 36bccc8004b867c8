package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Something that shows its items in a list (recycler). */
public class ItemHost {
    public RecyclerView recycler;
}
