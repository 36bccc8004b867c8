package unnamed;

/** A keyframe holding one value; static when the value has no end value to move to. */
public class ConstantValue {
    public final Object startValue;
    public final Object endValue;

    public ConstantValue(Object value) {
        this.startValue = value;
        this.endValue = value;
    }

    public ConstantValue(Object startValue, Object endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public boolean isStatic() {
        return startValue == endValue || (startValue != null && startValue.equals(endValue));
    }
}
