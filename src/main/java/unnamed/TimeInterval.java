/*
 * Immutable holder of two long bounds, an enabled flag and a TimeSource, exactly as passed to the
 * constructor.
 */
package unnamed;

public final class TimeInterval {
  public final long startMillis;
  public final long endMillis;
  public final boolean enabled;
  public final TimeSource clock;

  public TimeInterval(long start, long end, boolean enable, TimeSource clock) {
    this.startMillis = start;
    this.endMillis = end;
    this.enabled = enable;
    this.clock = clock;
  }
}
