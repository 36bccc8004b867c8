/*
 * Relays child add and remove events from a CoordinatorLayout to the optional listener stored in
 * its J field. On removal it first calls p(2) on the layout, then forwards.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorChildListener implements ViewGroup.OnHierarchyChangeListener {

	public final CoordinatorLayout coordinatorLayout;

	public CoordinatorChildListener(CoordinatorLayout coordinatorLayout) {
		this.coordinatorLayout = coordinatorLayout;
	}

	@Override

	public final void onChildViewAdded(View parent, View child) {

		ViewGroup.OnHierarchyChangeListener listener =
				coordinatorLayout.J;

		if (listener != null) {

			listener.onChildViewAdded(parent, child);

		}

	}

	@Override

	public final void onChildViewRemoved(View parent, View child) {

		CoordinatorLayout layout =
				coordinatorLayout;

		// Runs on every removal, before and regardless of whether a listener is set.
		layout.p(2);

		ViewGroup.OnHierarchyChangeListener listener =
				layout.J;

		if (listener != null) {

			listener.onChildViewRemoved(parent, child);

		}

	}

}
