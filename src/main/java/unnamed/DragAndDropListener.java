/*
 * Routes Android drag events into a tree of ld0 drag-and-drop nodes rooted at rootNode. Each
 * onDrag call wraps the event once and dispatches on its action. On start it runs a visitor over
 * the tree and then notifies every node held in dropTargets. Move, enter, exit and drop go
 * straight to the root. On end it runs a second visitor and then empties dropTargets.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.draganddrop.AndroidDragAndDropManager$modifier$1;

public final class DragAndDropListener implements View.OnDragListener, DragAndDropHandler {
    public final ld0 rootNode;
    public final DropTargetSet dropTargets;
    public final AndroidDragAndDropManager$modifier$1 modifierNode;

    public DragAndDropListener() {
        ld0 node = new ld0();
        node.size = 0L;
        this.rootNode = node;
        this.dropTargets = new DropTargetSet(0);
        this.modifierNode = new AndroidDragAndDropManager$modifier$1(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        DragEventWrapper eventWrapper = new DragEventWrapper(14, event);
        // Action codes follow DragEvent: 1 started, 2 location, 3 drop, 4 ended, 5 entered, 6
        // exited; any other code returns false.
        int n = event.getAction();
        TraversalResult traversalResult = TraversalResult.ContinueTraversal;
        DropTargetSet dropTargets = this.dropTargets;
        ld0 rootNode = this.rootNode;
        switch (n) {
            default: {
                return false;
            }
            case 6: {
                rootNode.onDragExited();
                return false;
            }
            case 5: {
                rootNode.onDragEntered();
                return false;
            }
            case 4: {
                DragEndVisitor endVisitor = new DragEndVisitor(8, eventWrapper);
                // The visitor is applied to the root first; only when it answers ContinueTraversal
                // does Dispatcher walk the rest of the tree.
                if (endVisitor.invoke(rootNode) == traversalResult) {
                    Dispatcher.traverse(rootNode, endVisitor);
                }
                // Clearing here leaves the set empty for the next drag.
                dropTargets.clear();
                return false;
            }
            case 3: {
                return rootNode.onDrop();
            }
            case 2: {
                rootNode.onDragMoved(eventWrapper);
                return false;
            }
            case 1: 
        }
        BooleanHolder accepted = new BooleanHolder();
        DragStartVisitor startVisitor = new DragStartVisitor(eventWrapper, rootNode, accepted);
        if (startVisitor.invoke(rootNode) == traversalResult) {
            Dispatcher.traverse(rootNode, startVisitor);
        }
        boolean result = accepted.result;
        DropTargetSetIterator iterator = new DropTargetSetIterator(dropTargets);
        while (iterator.hasNext()) {
            ((ld0) iterator.next()).onDragStarted(eventWrapper);
        }
        return result;
    }
}
