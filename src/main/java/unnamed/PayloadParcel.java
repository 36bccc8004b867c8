/*
 * Parcelable pair of an int kind and a byte payload, with a shared ParcelCreator as CREATOR.
 * writeToParcel writes field 1 as a 4-byte int and field 2 as the byte array. Both fields sit
 * inside an object opened by beginObject and closed by finishObject at the position that
 * beginObject returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadParcel extends ParcelableBase {
    public static final Parcelable.Creator<PayloadParcel> CREATOR = new ParcelCreator(19);
    public final int kind;
    public final byte[] payload;

    public PayloadParcel(int kind, byte[] payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.kind);
        ParcelWriter.writeByteArray(parcel, 2, this.payload);
        ParcelWriter.finishObject(parcel, position);
    }
}
