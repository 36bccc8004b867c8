package unnamed;

/** Sends the requests of a Network2. */
public class Dispatcher3 {
}
