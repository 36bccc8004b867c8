package unnamed;

/**
 * Callback receiving a named event with an integer, detail text and flag.
 */
public interface EventCallback2 {
  public void onEvent(String name, int value, String detail, boolean flag);
}
