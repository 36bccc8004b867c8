package unnamed;

/** The data of an ad load request. */
public class RequestData {
    public android.os.Bundle extras;
}
