/*
 * Interface for float animations driven by a start value, an end value and a change rate: toTimeUs
 * yields a time in microseconds, getValue and getSpeed sample the curve at a given time, and
 * toComposeSpec wraps the interpolator in a MenuItemHolder.
 */
package unnamed;

public interface FloatInterpolator extends SpecConvertible {

    @Override
    default VectorizedSpec toComposeSpec() {
        return new MenuItemHolder(this);
    }

    // Evaluates getValue at the time returned by toTimeUs.
    default float interpolate(float start, float end, float rate) {
        return getValue(toTimeUs(start, end, rate), start, end, rate);
    }

    float getValue(long timeUs, float start, float end, float changeRate);

    long toTimeUs(float start, float end, float changeRate);

    float getSpeed(long timeUs, float start, float end, float changeRate);
}
