/*
 * Abstract callback through which subclasses receive tagged events and plain-text messages.
 */
package unnamed;

public abstract class EventCallback {
  public abstract void onEvent(TaggedWrapper message);
  public abstract void onMessage(String message);
}
