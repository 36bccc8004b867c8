/*
 * Computes bitmasks of item capabilities and uses them to send invalidations through a tree of
 * items. nodeKind derives a mask from the interfaces an item implements and caches it per class.
 * aggregateKind unions these masks over a delegate chain, and elementKind builds a smaller mask
 * for elements. propagateKinds walks a delegating item and its delegates so each kind bit is
 * dispatched at the delegating item that owns it and not again below it. dispatchKindCallbacks
 * turns each bit into the matching layout, draw, semantics, parent data, observer or focus
 * invalidation, with the action code adding or skipping steps.
 */
package unnamed;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

public abstract class NodeKinds {
    /**
     * Maps an item's class to its computed kind mask, so nodeKind runs its instanceof checks once
     * per class; the cache is shared by every caller.
     */
    public static final ObjectIntCache kindCache;

    static {
        ObjectIntCache sharedCache = ObjectIntMaps.empty;
        kindCache = new ObjectIntCache();
    }

    public static final void autoInvalidateNode(Item node) {
        // Only attached items are valid here; an unattached one is reported through ErrorReporter.
        if (!node.isAttached) {
            ErrorReporter.illegalState("autoInvalidateUpdatedNode called on unattached node");
        }
        // Mask -1 lets every kind through. Action 0 means dispatch runs only if the item asks for
        // auto-invalidation.
        propagateKinds(node, -1, 0);
    }

    public static final void propagateKinds(Item node, int selfKinds, int action) {
        // A delegating item dispatches the kinds it owns, then strips them from the mask for its
        // delegates. For example, mask -1 and selfKindSet 6 dispatch layout and draw here, and the
        // delegates get every bit except 2 and 4.
        if (node instanceof DelegatingItem) {
            int kindsAtThisNode = ((DelegatingItem) node).selfKindSet;
            dispatchKindCallbacks(node, kindsAtThisNode & selfKinds, action);
            selfKinds = (selfKinds & ~kindsAtThisNode);
            // Delegates form a singly linked chain through child. Each one is processed with the
            // same reduced mask and may delegate further.
            for (Item child = ((DelegatingItem) node).delegate; child != null; child = child.child) {
                NodeKinds.propagateKinds(child, selfKinds, action);
            }
        } else {
            dispatchKindCallbacks(node, node.kindSet & selfKinds, action);
        }
    }

    public static final void dispatchKindCallbacks(Item node, int kinds, int flags) {
        // Action 0 proceeds only when shouldAutoInvalidate() is true, while actions 1 and 2 always
        // proceed. Action 1 raises the layout node's observer count. Action 2 lowers it, also
        // invalidates the layer for layout items, and skips the layout invalidation and observer
        // scheduling.
        if (flags != 0 || node.shouldAutoInvalidate()) {
            if ((kinds & 2) != 0 && node instanceof LayoutItem) {
                LayoutInvalidation.invalidateMeasurement((LayoutItem) node);
                if (flags == 2) {
                    TaskUtils.requireCoordinator(node, 2).invalidateLayer();
                }
            }
            if ((kinds & 128) != 0 && node instanceof LayoutAwareItem && flags != 2) {
                TaskUtils.requireLayoutNode(node).invalidateLayout();
            }
            if ((kinds & 256) != 0 && node instanceof Observer) {
                if (flags != 1) {
                    if (flags == 2) {
                        TreeNode layoutNode = TaskUtils.requireLayoutNode(node);
                        layoutNode.setObserverCount(layoutNode.observerCount - 1);
                    }
                } else {
                    TreeNode layoutNode = TaskUtils.requireLayoutNode(node);
                    layoutNode.setObserverCount(layoutNode.observerCount + 1);
                }
                if (flags != 2) {
                    TreeNode layoutNode = TaskUtils.requireLayoutNode(node);
                    // The layout node is scheduled only while its observer count is nonzero and it
                    // is not measuring, laying out or already queued; the queued flag keeps it
                    // from entering the queue twice. A negative count still calls scheduleUpdate
                    // but is not queued.
                    if (layoutNode.observerCount != 0 && !layoutNode.isMeasuring() && !layoutNode.isLayingOut() && !layoutNode.queued) {
                        HostView owner = HostLookup.requireHost(layoutNode);
                        RankingDao dao = owner.layoutScheduler.pending;
                        if (layoutNode.observerCount > 0) {
                            ((HandlerList) dao.queue).add(layoutNode);
                            layoutNode.queued = true;
                        }
                        owner.scheduleUpdate(null);
                    }
                }
            }
            if ((kinds & 4) != 0 && node instanceof DrawItem) {
                ActivityEntryDao.invalidateDraw((DrawItem) node);
            }
            if ((kinds & 8) != 0 && node instanceof SemanticsItem) {
                TreeNode captioner = TaskUtils.requireLayoutNode(node);
                captioner.semanticsInvalidated = true;
            }
            // Marks parent data dirty on the measure pass and also on the lookahead pass when one
            // exists.
            if ((kinds & 64) != 0 && node instanceof ParentDataItem) {
                LayoutDelegate layoutDelegate = TaskUtils.requireLayoutNode((ParentDataItem) node).layoutDelegate;
                layoutDelegate.measurePass.parentDataDirty = true;
                LookaheadPass lookahead = layoutDelegate.lookaheadPass;
                if (lookahead != null) {
                    lookahead.parentDataDirty = true;
                }
            }
            if ((kinds & 2048) != 0 && node instanceof FocusPropertiesItem) {
                FocusPropertiesItem target = (FocusPropertiesItem) node;
                // canFocusValue is cleared first, so a non-null value after applyFocusProperties
                // shows this item set it. Only then are the focus targets below it revisited.
                FocusStateHolder.canFocusValue = null;
                target.applyFocusProperties(FocusStateHolder.INSTANCE);
                if (FocusStateHolder.canFocusValue != null) {
                    Item targetNode = (Item) target;
                    if (!targetNode.node.isAttached) {
                        ErrorReporter.illegalState("visitChildren called on an unattached node");
                    }
                    // Depth-first walk with pendingStack, which starts with room for 16 items. It
                    // begins at the item's next item in its chain, or at its children when the
                    // chain ends here.
                    HandlerList pendingStack = new HandlerList(new Item[16]);
                    Item child = targetNode.node;
                    Item item = child.child;
                    if (item == null) {
                        TaskUtils.addChildrenOf(pendingStack, child);
                    } else {
                        pendingStack.add(item);
                    }
                    while (pendingStack.size != 0) {
                        Item currentChild = (Item) pendingStack.removeAt(pendingStack.size - 1);
                        // subtrees without focus targets are only expanded further
                        if ((currentChild.aggregateChildKindSet & 1024) == 0) {
                            TaskUtils.addChildrenOf(pendingStack, currentChild);
                            continue;
                        }
                        // Walks down the child chain to the first item carrying the focus-target
                        // bit 1024. The break after the inner loop ends the search on this branch,
                        // so targets nested below that item are not visited.
                        for (; currentChild != null; currentChild = currentChild.child) {
                            if ((currentChild.kindSet & 1024) == 0) continue;
                            HandlerList subtreeStack = null;
                            while (currentChild != null) {
                                if (currentChild instanceof Context2) {
                                    Context2 focusable = (Context2) currentChild;
                                    FocusInvalidator focusOwner = (FocusInvalidator) ((RemoteConfigClient) TaskUtils.requireOwner(focusable).getFocusOwner()).focusInvalidator;
                                    // Only a newly added target schedules an invalidation, so a
                                    // repeat adds no extra work.
                                    if (focusOwner.focusTargets.add(focusable)) {
                                        focusOwner.scheduleInvalidation();
                                    }
                                } else if ((currentChild.kindSet & 1024) != 0 && currentChild instanceof DelegatingItem) {
                                    // Of a delegating item's delegates that carry bit 1024, a
                                    // single one is followed directly. When there are more, all of
                                    // them go on subtreeStack. For example, delegates A (no bit),
                                    // B and C make B current, and then B and C are both pushed.
                                    Item delegate = ((DelegatingItem) currentChild).delegate;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 1024) != 0) {
                                            if (++count == 1) {
                                                currentChild = delegate;
                                            } else {
                                                if (subtreeStack == null) {
                                                    subtreeStack = new HandlerList(new Item[16]);
                                                }
                                                if (currentChild != null) {
                                                    subtreeStack.add(currentChild);
                                                    currentChild = null;
                                                }
                                                subtreeStack.add(delegate);
                                            }
                                        }
                                    }
                                    if (count == 1) continue;
                                }
                                // Continues with the next item saved on subtreeStack; the loop
                                // ends when popOrNull yields null.
                                currentChild = TaskUtils.popOrNull(subtreeStack);
                            }
                            break;
                        }
                    }
                }
            }
            if ((kinds & 4096) != 0 && node instanceof FocusEventItem) {
                FocusEventItem focusable = (FocusEventItem) node;
                FocusInvalidator focusOwner = (FocusInvalidator) ((RemoteConfigClient) TaskUtils.requireOwner(focusable).getFocusOwner()).focusInvalidator;
                // Registers the item for focus event invalidation and schedules only when it was
                // not registered already.
                if (focusOwner.focusEventNodes.add(focusable)) {
                    focusOwner.scheduleInvalidation();
                    return;
                }
            }
        }
    }

    public static final int aggregateKind(Item node) {
        // Unions a delegating item's own kinds with those of every delegate, recursively; any
        // other item reports nodeKind.
        if (node instanceof DelegatingItem) {
            int aggregateChildKindSet = ((DelegatingItem) node).selfKindSet;
            for (Item child = ((DelegatingItem) node).delegate; child != null; child = child.child) {
                aggregateChildKindSet |= NodeKinds.aggregateKind(child);
            }
            return aggregateChildKindSet;
        }
        return NodeKinds.nodeKind(node);
    }

    public static final int nodeKind(Item node) {
        int kindSet = node.kindSet;
        // A nonzero stored kindSet is returned as is; only 0 falls back to the cache or to
        // computing from interfaces.
        if (kindSet != 0) {
            return kindSet;
        }
        Class<?> nodeClass = node.getClass();
        ObjectIntCache cache = kindCache;
        int index = cache.findIndex(nodeClass);
        if (index >= 0) {
            return cache.values[index];
        }
        // Bit 1 is always set, and layout adds 3, that is bits 1 and 2. For example, a class
        // implementing only DrawItem and SemanticsItem gets 1|4|8 = 13.
        kindSet = 1;
        if (node instanceof LayoutItem) {
            kindSet |= 3;
        }
        if (node instanceof DrawItem) {
            kindSet |= 4;
        }
        if (node instanceof SemanticsItem) {
            kindSet |= 8;
        }
        if (node instanceof PointerInputItem) {
            kindSet |= 0x10;
        }
        if (node instanceof LocalsItem) {
            kindSet |= 0x20;
        }
        if (node instanceof ParentDataItem) {
            kindSet |= 0x40;
        }
        if (node instanceof LayoutAwareItem) {
            kindSet |= 0x80;
        }
        if (node instanceof Observer) {
            kindSet |= 0x100;
        }
        if (node instanceof Context2) {
            kindSet |= 0x400;
        }
        if (node instanceof FocusPropertiesItem) {
            kindSet |= 0x800;
        }
        if (node instanceof FocusEventItem) {
            kindSet |= 0x1000;
        }
        if (node instanceof KeyInputItem) {
            kindSet |= 0x2000;
        }
        if (node instanceof RotaryInputItem) {
            kindSet |= 0x4000;
        }
        if (node instanceof LocalConsumerItem) {
            kindSet |= 0x8000;
        }
        if (node instanceof Lifecycle) {
            kindSet |= 0x40000;
        }
        if (node instanceof MarkerItem) {
            kindSet |= 0x80000;
        }
        // Cached by class, so later items of the same class with kindSet 0 get this mask without
        // the checks.
        cache.set(kindSet, nodeClass);
        return kindSet;
    }

    public static final int elementKind(ItemElement element) {
        // Elements get bit 1 plus only the draw, semantics, pointer input, locals and marker bits,
        // never a layout bit. A DrawElement alone gives 5.
        int kind = 1;
        if (element instanceof DrawElement) {
            kind |= 4;
        }
        if (element instanceof AppendedSemanticsElement) {
            kind |= 8;
        }
        if (element instanceof PointerInputElement) {
            kind |= 0x10;
        }
        if (element instanceof LocalsElement) {
            kind |= 0x20;
        }
        if ((Object) element instanceof MarkerItem) {
            kind |= 0x80000;
        }
        return kind;
    }

    /**
     * Tests the draw bit that nodeKind sets for DrawItem.
     */
    public static final boolean isDrawKind(int kinds) {
        return (kinds & 4) != 0;
    }
}
