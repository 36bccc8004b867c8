/*
 * Four delivery outcomes: success, permanent failure, retriable failure, or buffered.
 */
package unnamed;

public enum DeliveryResult {
   SUCCESS,
   PERMANENT_FAILURE,
   RETRIABLE_FAILURE,
   BUFFERED;
}
