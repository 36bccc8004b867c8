/*
 * Maps a status string to one of the delivery outcomes.
 */
package unnamed;

public interface StatusParser {
   DeliveryResult parseStatus(String status);
}
