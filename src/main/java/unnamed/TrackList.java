/*
 * Serves FloatInterpolator tracks by index, from either an empty list or one SpringFloatAnimation
 * per row of a CursorHelper.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class TrackList implements TrackProvider {
    public final ArrayList tracks;

    public TrackList() {
        this.tracks = new ArrayList();
    }

    public TrackList(CursorHelper cursorHelper) {
        IntRange indicesOf = Checks.indicesOf(0, cursorHelper.getCount());
        // The list is presized from the index range before each row is wrapped and appended.
        ArrayList arrayList = new ArrayList(CollectionUtils.listCapacity(indicesOf));
        Iterator it = indicesOf.iterator();
        while (((IntRangeIterator) it).hasNext) {
            int index = ((IntRangeIterator) it).nextInt();
            arrayList.add(new SpringFloatAnimation(cursorHelper.getRow(index)));
        }
        this.tracks = arrayList;
    }

    @Override
    public FloatInterpolator get(int i) {
        // Casts the stored element back to SpringFloatAnimation; an index outside the list makes
        // ArrayList.get throw.
        return (SpringFloatAnimation) this.tracks.get(i);
    }
}
