/*
 * Decode exception wrapping an IllegalStateException together with the codec info passed alongside
 * it.
 */
package unnamed;

public final class StateFailureException extends CodecDecodeException {
   public StateFailureException(IllegalStateException cause, CodecInfo codecInfo) {
      super(cause, codecInfo);
   }
}
