package unnamed;

/** Looks up the thumbnail of an image by its content URI. */
public interface ThumbnailSource {
    android.database.Cursor queryThumbnail(android.net.Uri uri);
}
