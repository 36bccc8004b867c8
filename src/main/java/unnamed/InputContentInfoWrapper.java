/*
 * Adapts the platform InputContentInfo to the InputContentInfoImpl interface; every accessor and
 * the permission request forward straight to the single wrapped instance.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements InputContentInfoImpl {
    public final InputContentInfo info;

    public InputContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * The argument must already be a platform InputContentInfo; any other object fails here with
     * ClassCastException.
     */
    public InputContentInfoWrapper(Object inputContentInfo) {
        this.info = (InputContentInfo) inputContentInfo;
    }

    @Override
    public Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return this.info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public void requestPermission() {
        this.info.requestPermission();
    }

    /**
     * Returns the wrapped platform object itself, typed as Object.
     */
    @Override
    public Object getInputContentInfo() {
        return this.info;
    }
}
