/*
 * Mutable layout record tied to one anchor node: an index range, a fixed direction and wrap flag,
 * four status flags, a scale starting at 0, six links to neighbouring nodes, and a child list that
 * stays null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutCache {
    public final LayoutNode anchor;
    public int firstIndex;
    public int lastIndex;
    public final int direction;
    public final boolean wrap;
    public boolean dirty;
    public boolean measured;
    public boolean resolved;
    public boolean visible;
    public float scale = 0.0f;
    public LayoutNode start;
    public LayoutNode top;
    public LayoutNode end;
    public LayoutNode bottom;
    public LayoutNode baseline;
    public LayoutNode center;
    public ArrayList children;

    public LayoutCache(LayoutNode anchor, int dir, boolean wrap) {
        this.anchor = anchor;
        this.direction = dir;
        this.wrap = wrap;
    }
}
