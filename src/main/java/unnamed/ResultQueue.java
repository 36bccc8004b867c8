package unnamed;

/** Where the outcome of sent pings goes. */
public class ResultQueue {
}
