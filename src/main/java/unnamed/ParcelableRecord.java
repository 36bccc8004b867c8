/*
 * Immutable record of two strings, four booleans and two lists. It is written to a Parcel as one
 * object with a number for each field through ParcelWriter, and read back by the shared
 * ParcelCreator of kind 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableRecord extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableRecord> CREATOR = new ParcelCreator(2);
    public final boolean active;
    public final boolean enabled;
    public final boolean flag;
    public final String title;
    public final String subtitle;
    public final List items;
    public final List tags;
    public final boolean visible;

    public ParcelableRecord(String title, String subtitle, boolean enabled, boolean flag, List items, boolean active, boolean visible, List tags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.flag = flag;
        this.items = items;
        this.active = active;
        this.visible = visible;
        // A null tags list becomes an empty ArrayList, so tags is never null after construction;
        // items is stored as given, null included.
        this.tags = tags == null ? new ArrayList<>() : tags;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObject returns the start position that finishObject needs to close the object.
        // Fields use ids 2 to 9, and each boolean is written as a header with its id and size 4,
        // followed by an int of 1 or 0.
        int outerStart = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.title);
        ParcelWriter.writeString(dest, 3, this.subtitle);

        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.flag ? 1 : 0);
        ParcelWriter.writeList(dest, 6, this.items);
        ParcelWriter.writeHeader(dest, 7, 4);
        dest.writeInt(this.active ? 1 : 0);
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(this.visible ? 1 : 0);
        ParcelWriter.writeList(dest, 9, this.tags);

        ParcelWriter.finishObject(dest, outerStart);
    }
}
