package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content that a keyboard commits to an editor: the content URI, its description and an optional
 * link URI. InputContentInfoWrapper forwards to the platform InputContentInfo (API 25+).
 */
public interface InputContentInfoImpl {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    /** Asks for permission to read the content URI. */
    void requestPermission();

    /** The platform InputContentInfo behind this one, or null where there is none. */
    default Object getInputContentInfo() {
        return null;
    }
}
