package unnamed;

/**
 * Transform that returns its input unchanged.
 */
public final class IdentityTransform implements  PayloadTransform {
    @Override
    public final Payload transform(Payload data) {
        return data;
    }
}
