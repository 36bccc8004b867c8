package unnamed;

/** The platform form of a ContentInfoCompat: the ContentInfo and its parts. */
public interface ev1 {
    android.view.ContentInfo getContentInfo();

    android.content.ClipData getClip2();

    int getSource2();

    int getFlags2();
}
