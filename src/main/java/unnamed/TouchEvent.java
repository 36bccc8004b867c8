package unnamed;

/** A touch event that an ActionDispatcher hands on to its handler. */
public class TouchEvent {
}
