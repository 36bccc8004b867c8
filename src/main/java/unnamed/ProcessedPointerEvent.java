package unnamed;

/** A touch event with each pointer's change since the previous event, by pointer id. */
public class ProcessedPointerEvent {
    public LongObjectMap changes;
    public PointerEvent event;
}
