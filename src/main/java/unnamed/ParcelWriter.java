package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/** Writes AIDL values: a nullable bundle (marker int first) and a binder. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static void writeBundle(Parcel parcel, Bundle bundle) {
        if (bundle == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
        }
    }

    /** A nullable parcelable: marker int first, as for bundles. */
    public static void writeParcelable(Parcel parcel, android.os.Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
