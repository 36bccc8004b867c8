/*
 * FocusTraversalAction moves Android view focus into or out of a hosted view, chosen by mode: 0
 * handles entering and any other value handles leaving. Each call gets a request object, resolves
 * the node's view, host view and focus owner, and either moves focus or sets request.b to true. It
 * returns the unit value, or null when the host view refuses focus.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public final class FocusTraversalAction extends ba1 implements pu0 {
    /**
     * 0 selects focus entry; every other value selects focus exit.
     */
    public final int mode;
    public final tn0 node;

    public FocusTraversalAction(tn0 node, int mode) {
        super(1);
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                wr request = (wr) obj;
                tn0 enterNode = this.node;
                View view = ThreadChecker.d(enterNode);
                // A view that already holds focus needs no move, so the request is left unmarked.
                if (view.isFocused() || view.hasFocus()) {
                    return a23.a;
                }
                wn0 focusOwner = TaskUtils.L(enterNode).getFocusOwner();
                View hostView = Checks.z(enterNode);
                // When d9.w succeeds with the request direction and focus rect, b stays false;
                // otherwise the request is marked.
                if (d9.w(view, d9.z(request.a), ThreadChecker.c(focusOwner, hostView, view))) {
                    return a23.a;
                }
                request.b = true;
                return a23.a;
            default:
                wr exitRequest = (wr) obj;
                tn0 exitNode = this.node;
                View focusedView = ThreadChecker.d(exitNode);
                // Exit only acts when the view currently holds focus.
                if (!focusedView.hasFocus()) {
                    return a23.a;
                }
                wn0 exitFocusOwner = TaskUtils.L(exitNode).getFocusOwner();
                View exitHostView = Checks.z(exitNode);
                a23 unit = a23.a;
                // Only a ViewGroup is searched for a next focus target; anything else goes
                // straight to the host fallback.
                if (focusedView instanceof ViewGroup) {
                    Rect rect = ThreadChecker.c(exitFocusOwner, exitHostView, focusedView);
                    Integer direction = d9.z(exitRequest.a);
                    // With no direction from the request, it uses 130, Android's View.FOCUS_DOWN.
                    int intValue = direction != null ? direction.intValue() : 130;
                    FocusFinder focusFinder = FocusFinder.getInstance();
                    View anchorView = exitNode.H;
                    // Searches from the anchor view H when set; otherwise it searches from the
                    // focused rect.
                    View findNextFocus = anchorView != null ? focusFinder.findNextFocus((ViewGroup) exitHostView, anchorView, intValue) : focusFinder.findNextFocusFromRect((ViewGroup) exitHostView, rect, intValue);
                    // Focus moves only to a found view that passes ThreadChecker.b; otherwise the
                    // host view is asked to take focus.
                    if (findNextFocus != null && ThreadChecker.b(focusedView, findNextFocus)) {
                        findNextFocus.requestFocus(intValue, rect);
                        exitRequest.b = true;
                    } else if (!exitHostView.requestFocus()) {
                        Logger2.o("host view did not take focus");
                        return null;
                    }
                } else if (!exitHostView.requestFocus()) {
                    Logger2.o("host view did not take focus");
                    return null;
                }
                return unit;
        }
    }
}
