package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the stored thumbnail of a video. */
public interface ThumbnailQuery {
    Cursor queryVideoThumbnail(Uri uri);
}
