package unnamed;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * The regions of a colouring page, each an outline path with its bounding rectangle: a touch in a
 * region's rectangle paints that region, and strokes started there stay inside its path.
 */
public final class PathRegionSet {
    public final List<Path> regions = new ArrayList<>();
    private final List<Rect> bounds = new ArrayList<>();

    /** Adds a region; its bounds are taken from the path. */
    public void add(Path path) {
        RectF box = new RectF();
        path.computeBounds(box, true);
        Rect rect = new Rect();
        box.roundOut(rect);
        regions.add(path);
        bounds.add(rect);
    }

    public Path getPath(int index) {
        return regions.get(index);
    }

    /** Same as {@link #getPath(int)}. */
    public Path pathAt(int index) {
        return getPath(index);
    }

    public Rect getBounds(int index) {
        return bounds.get(index);
    }
}
