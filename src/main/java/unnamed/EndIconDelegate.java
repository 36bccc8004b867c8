/*
 * For kind 0, teardown clears the container's end icon listener and removes the icon view's
 * long-click listener and accessibility delegate. Any other kind leaves everything in place.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconDelegate extends BaseEndIconDelegate {

  public final int kind;

  public EndIconDelegate(EndIconContainer endIconContainer, int kind) {
    super(endIconContainer);
    this.kind = kind;
  }

  @Override
  public void tearDown() {
    switch (kind) {
      case 0:
        endIconContainer.endIconListener = null;
        CheckableImageButton endIconView = endIconContainer.endIconView;
        endIconView.setOnLongClickListener(null);
        IconUtils.setAccessibilityDelegate(
          endIconView, null);
        break;
      default:
    }
  }
}
