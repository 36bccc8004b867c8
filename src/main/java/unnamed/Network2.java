package unnamed;

/** The network of an ads request: the dispatcher that sends its pings. */
public class Network2 {
    public Object dispatcher;
    /** Whether ping URLs are kept to send later rather than sent at once. */
    public boolean persistUrls;
    /** How pings are sent. */
    public PingSettings pingSettings = new PingSettings();
}
