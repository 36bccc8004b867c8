/*
 * Contract for turning a KeyDescriptor into a PrimitiveResult, failing with
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
    PrimitiveResult createPrimitive(KeyDescriptor keyDescriptor) throws GeneralSecurityException;
}
