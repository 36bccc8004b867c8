/*
 * Wraps an editor's input connection so that committed rich content is first offered to a
 * ContentCommitter, and only passed on to the wrapped connection when the committer returns false.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentConnection extends InputConnectionWrapper {

    public final ContentCommitter committer;

    public CommitContentConnection(InputConnection inputConnection, ContentCommitter contentCommitter) {
        // false makes this wrapper non-mutable, so its target stays the connection given here.
        super(inputConnection, false);
        committer = contentCommitter;
    }


    @Override
    public final boolean commitContent(final InputContentInfo inputContentInfo, final int flags, final Bundle bundle) {
        MultiTypeCallback contentInfo;
        // With null content or below API 25 the committer receives null instead of a wrapped
        // content object.
        if(inputContentInfo == null || Build.VERSION.SDK_INT < 25)
            contentInfo = null;
        else
            contentInfo = new MultiTypeCallback(22, new InputContentInfoWrapper(inputContentInfo));
        if(committer.commit(contentInfo, flags, bundle))
            return true;
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
