package unnamed;

/** A scope that coroutines run in. */
public class ff0 {
}
