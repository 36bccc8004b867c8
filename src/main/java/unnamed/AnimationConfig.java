package unnamed;

/**
 * A change a {@link BubbleAnimation} applies to each particle over its life: its scale goes
 * from the particle's own scale to {@code endScale} within {@code durationMs}.
 */
public final class AnimationConfig {
    public final float endScale;
    public final long durationMs;

    public AnimationConfig(float endScale, long durationMs) {
        this.endScale = endScale;
        this.durationMs = durationMs;
    }

    /** The scale of a particle that started at {@code startScale}, {@code ageMs} into its life. */
    public float scaleAt(float startScale, long ageMs) {
        if (durationMs <= 0 || ageMs >= durationMs) {
            return endScale;
        }
        float t = ageMs / (float) durationMs;
        return startScale + (endScale - startScale) * t;
    }
}
