/*
 * Builder subclass that only passes the given message to its superclass.
 */
package unnamed;

public final class TrackingWrapper extends GeneratedBuilder {
   public TrackingWrapper(GeneratedMessageLite2 message) {
      super(message);
   }
}
