/*
 * Passes pointer events to handler continuations registered in handlers, one pass at a time, and
 * runs pointerHandler in a coroutine job. The job is launched on the first event after creation or
 * cancellation. onPointerEvent records the time and the Initial-pass event, dispatches, and keeps
 * the event while any pointer is not up. replayLastChange re-sends that event through the Initial,
 * Main and Final passes. Reset, cancel and configuration changes cancel the job, so the next event
 * launches a fresh one.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputNode extends Item implements DensityScope, PointerInputCallbacks, PointerInputEventListener {

    public PointerInputNode(final Object key1, final Object key2, final PointerInputEventHandler pointerHandler) {
        this.key1 = key1;
        this.key2 = key2;
        this.pointerHandler = pointerHandler;
        this.initialEvent = PointerEvents.EMPTY;
        // handlers and handlersLock are the same list, and dispatchChanges locks it while copying
        // entries out.
        this.handlers = new HandlerList((HandlerEntry[])new HandlerEntry[16]);
        this.handlersLock = this.handlers;
        // activeHandlers is a per-dispatch snapshot that is filled at the start and cleared at the
        // end. Entries added to handlers while continuations run are not visited in that dispatch.
        this.activeHandlers = new HandlerList((HandlerEntry[])new HandlerEntry[16]);
        this.eventTime = 0L;
    }

    public final HandlerList activeHandlers;
    public InputNode inputNode;
    public Object key1;
    public Object key2;
    public final HandlerList handlers;
    public final HandlerList handlersLock;
    public PointerEvent lastEvent;
    public PointerEvent initialEvent;
    public PointerInputEventHandler pointerHandler;
    public PointerJob pointerJob;
    public long eventTime;

    @Override
    public final void onViewConfigurationChanged() {
        this.cancelPointerJob();
    }

    /**
     * Cancels the running job with a PointerInputException and drops it, so the next
     * onPointerEvent launches a new one.
     */
    public final void cancelPointerJob() {
        final CancellableJob job = this.pointerJob;
        if (job != null) {
            job.cancel(new PointerInputException("Pointer input was reset"));
            this.pointerJob = null;
        }
    }

    public final void dispatchChanges(final PointerEvent pointerEvent, final PointerEventPass pass) {
        synchronized (this.handlersLock) {
            final HandlerList activeHandlers = this.activeHandlers;
            activeHandlers.insertAll(activeHandlers.size, this.handlers);
        }
        try {
            // Ordinals 0 and 2 walk the snapshot forward and ordinal 1 walks it backward. Any
            // other ordinal throws IllegalPassException, and the finally block still clears the
            // snapshot.
            final int ordinal = pass.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // The Main pass visits the handlers in reverse order
                    final HandlerList l2 = this.activeHandlers;
                    int n = l2.size - 1;
                    final Object[] content = l2.content;
                    // The reverse walk runs only when the last index fits inside content.
                    if (n < content.length) {
                        for (; n >= 0; n--) {
                            final HandlerEntry entry = (HandlerEntry) content[n];
                            if (pass == entry.pass) {
                                final ActionDispatcher continuation2 = entry.continuation;
                                if (continuation2 != null) {
                                    // The continuation is cleared before it is resumed, so each
                                    // one gets at most one event and must register again to wait
                                    // for the next.
                                    entry.continuation = null;
                                    continuation2.resumeWith(pointerEvent);
                                }
                            }
                        }
                    }
                    return;
                }
                if (ordinal != 2) {
                    throw new IllegalPassException();
                }
            }
            final HandlerList l3 = this.activeHandlers;
            final Object[] content = l3.content;
            final int size = l3.size;
            for (int n = 0; n < size; ++n) {
                final HandlerEntry entry = (HandlerEntry) content[n];
                if (pass == entry.pass) {
                    final ActionDispatcher continuation2 = entry.continuation;
                    if (continuation2 != null) {
                        entry.continuation = null;
                        continuation2.resumeWith(pointerEvent);
                    }
                }
            }
        }
        finally {
            // Clearing in finally empties the snapshot even when a resumed continuation throws, so
            // the next dispatch starts empty.
            this.activeHandlers.clear();
        }
    }

    @Override
    public final float getDensity() {
        return TaskUtils.owner(this).density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return TaskUtils.owner(this).density.getFontScale();
    }

    @Override
    public final void onPointerEvent(final PointerEvent pointerEvent, final PointerEventPass pass, final long l) {
        this.eventTime = l;
        // initialEvent changes only on the Initial pass. Main and Final events leave it as it was.
        if (pass == PointerEventPass.Initial) {
            this.initialEvent = pointerEvent;
        }
        if (this.pointerJob == null) {
            this.pointerJob = DrawStyle.launch(getCoroutineScope(), null, new HandlerRunner(this, null, 5), 1);
        }
        this.dispatchChanges(pointerEvent, pass);
        // Keep the event only while some pointer is not up
        PointerEvent pointerEvent2 = pointerEvent;
        final List changes = pointerEvent.changes;
        final int size = changes.size();
        int n = 0;
        // Stops at the first change that is not up and keeps the event. If all changes are up, or
        // there are none, lastEvent becomes null. For example, with the first pointer up and the
        // second still down, the event is kept.
        while (true) {
            if (n >= size) {
                pointerEvent2 = null;
                break;
            }
            if (!PointerChanges.isUp((PointerInputChange) changes.get(n))) {
                break;
            }
            n++;
        }
        this.lastEvent = pointerEvent2;
    }

    @Override
    public final void onCancelPointerInput() {
        this.cancelPointerJob();
    }

    /**
     * Replays only when some change in lastEvent is pressed. Each change is copied with its
     * position and timestamp given for both slots and its pressed flag given twice. The copy goes
     * through all three passes, and lastEvent is then cleared so the same event is not replayed
     * twice.
     */
    @Override
    public final void replayLastChange() {
        final PointerEvent lastEvent = this.lastEvent;
        if (lastEvent != null) {
            final List changes = lastEvent.changes;
            final int size = changes.size();
            int i = 0;
            while (i < size) {
                if (((PointerInputChange)changes.get(i)).pressed) {
                    final ArrayList list = new ArrayList<PointerInputChange>(changes.size());
                    for (int size2 = changes.size(), j = 0; j < size2; ++j) {
                        final PointerInputChange pointerInputChange = (PointerInputChange)changes.get(j);
                        list.add(new PointerInputChange(pointerInputChange.id, pointerInputChange.position, pointerInputChange.timestamp, false, pointerInputChange.pressure, pointerInputChange.position, pointerInputChange.timestamp, pointerInputChange.pressed, pointerInputChange.pressed, pointerInputChange.type, 0L));
                    }
                    final PointerEvent initialEvent = new PointerEvent(list, null);
                    this.initialEvent = initialEvent;
                    this.dispatchChanges(initialEvent, PointerEventPass.Initial);
                    this.dispatchChanges(initialEvent, PointerEventPass.Main);
                    this.dispatchChanges(initialEvent, PointerEventPass.Final);
                    this.lastEvent = null;
                    return;
                }
                else {
                    ++i;
                }
            }
        }
    }

    @Override
    public final void onResetPointerInput() {
        this.cancelPointerJob();
    }
}
