package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

/** The accessibility node provider of a TaggedDispatcher (API 19 and up). */
public class NodeProviderApi19 extends AccessibilityNodeProvider {
    public final TaggedDispatcher owner;

    public NodeProviderApi19(TaggedDispatcher owner) {
        this.owner = owner;
    }
}
