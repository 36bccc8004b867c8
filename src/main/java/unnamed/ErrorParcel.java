package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An error code and message, in the form sent over a binder. */
public class ErrorParcel implements Parcelable {
    public final int code;
    public final String message;

    public ErrorParcel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(message);
    }
}
