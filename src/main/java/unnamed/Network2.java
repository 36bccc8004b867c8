package unnamed;

/** The network of an ads request: the dispatcher that sends its pings. */
public class Network2 {
    public Object dispatcher;
}
