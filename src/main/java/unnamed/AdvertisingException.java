package unnamed;

/** The advertising id service is missing or answered with an error. */
public class AdvertisingException extends Exception {
    public AdvertisingException(String message) {
        super(message);
    }
}
