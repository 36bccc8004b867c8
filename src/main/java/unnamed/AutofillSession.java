/*
 * Sets up an autofill session for an owner view. The constructor stores its collaborators, marks
 * the view important for autofill and takes the view's AutofillId, failing at construction when no
 * id is available.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

public final class AutofillSession extends AutofillSessionBase {
    public final SessionCallbacks callbacks;
    public final OwnerView owner;
    public boolean pending;
    public final String tag;

    public final AutofillId autofillId;
    public final SessionResults results;
    public final DelegatingCallback state;
    public final SessionNavigator navigator;
    /** The semantics ids of the nodes the platform has been told are visible for autofill. */
    public final IdSet trackedIds = new IdSet();

    /**
     * The view is marked important for autofill before its id is looked up. A missing holder or
     * null value throws the exception built by ImageLoader.illegalState, so no session exists
     * without an id.
     */
    public AutofillSession(DelegatingCallback delegatingCallback, SessionNavigator sessionNavigator, OwnerView ownerView, SessionCallbacks sessionCallbacks, String str) {
        this.state = delegatingCallback;
        this.navigator = sessionNavigator;
        this.owner = ownerView;
        this.callbacks = sessionCallbacks;
        this.tag = str;
        new Rect();
        ownerView.setImportantForAutofill(android.view.View.IMPORTANT_FOR_AUTOFILL_YES);
        AutofillIdHolder holder = AutofillIdHolder.of(ownerView);
        AutofillId autofillId = holder != null ? (AutofillId) holder.value : null;
        if (autofillId == null) {
            throw ImageLoader.illegalState("Required value was null.");
        }
        this.autofillId = autofillId;
        this.results = new SessionResults();
    }

}
