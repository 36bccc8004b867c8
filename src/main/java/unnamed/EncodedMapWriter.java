/*
 * Wraps another map encoder and always passes it the stored key in place of the incoming context.
 */
package unnamed;

import java.util.Map;

public final class EncodedMapWriter implements MapEncoder {
    public final EncodingKey key;
    public final MapEncoder delegate;

    public EncodedMapWriter(EncodingKey encoding, MapEncoder encoder) {
        this.key = encoding;
        this.delegate = encoder;
    }

    @Override
    public final void encode(Object contextVars, Map map) {
        // The cast throws ClassCastException for a non-null context that is not an AdCallback2.
        AdCallback2 adCallback2 = (AdCallback2) contextVars;
        this.delegate.encode(this.key, map);
    }
}
