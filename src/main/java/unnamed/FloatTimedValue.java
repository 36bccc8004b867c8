package unnamed;

/**
 * Timed node holding a float. The copy method keeps the value under a new time, and copyFrom
 * copies only the value.
 */
public final class FloatTimedValue extends TimedNode {
  public float value;

  public FloatTimedValue(float value, long time) {
    super(time);
    this.value = value;
  }

  @Override
  public final void copyFrom(TimedNode other) {
    this.value = ((FloatTimedValue) other).value;
  }

  @Override
  public final TimedNode copy(long time) {
    return new FloatTimedValue(value, time);
  }
}
