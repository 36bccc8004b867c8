/*
 * Parcelable carrying one int, written as a single field between ParcelWriter.beginObject and
 * finishObject; CREATOR supplies the Parcelable.Creator used to read it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link Parcelable} holding a single int.
 */
public final class IntParcelable extends ParcelableBase {

    public static final Parcelable.Creator<IntParcelable> CREATOR =
            new ParcelCreator(13);

    public final int value;

    public IntParcelable(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position n from beginObject is handed to finishObject, so the field writes must sit
        // between these two calls.
        int n = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(value);
        ParcelWriter.finishObject(dest, n);
    }
}
