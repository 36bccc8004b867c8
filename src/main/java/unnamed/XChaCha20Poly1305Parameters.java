/*
 * Describes XChaCha20-Poly1305 key parameters through a single variant, which alone decides
 * equality, hashing, the printed form and whether keys need an id.
 */
package unnamed;

import java.util.Objects;

public final class XChaCha20Poly1305Parameters extends KeyParameters {
    public final Variant variant;

    public XChaCha20Poly1305Parameters(Variant variant) {
        this.variant = variant;
    }

    public final boolean equals(Object other) {
        boolean sameType = other instanceof XChaCha20Poly1305Parameters;
        boolean equal = false;
        if (sameType) {
            Variant otherVariant = ((XChaCha20Poly1305Parameters)other).variant;
            Variant ownVariant = this.variant;
            // Variants are compared by reference, so equality needs the very same variant object.
            if (otherVariant == ownVariant) {
                equal = true;
            }
        }

        return equal;
    }

    public final boolean hasIdRequirement() {
        Variant ownVariant = this.variant;
        Variant noPrefix = Variant.NO_PREFIX;
        // Only NO_PREFIX returns false; every other variant requires an id.
        return ownVariant != noPrefix;
    }

    public final int hashCode() {
        // Hashing the class together with the variant ties the hash to this parameter type.
        Object[] values = new Object[]{XChaCha20Poly1305Parameters.class, this.variant};
        return Objects.hash(values);
    }

    public final String toString() {
        String name = this.variant.name;
        int length = name.length();
        // The extra 40 characters cover the fixed text around the name.
        StringBuilder builder = new StringBuilder(length + 40);
        return StringConcat.build(builder, "XChaCha20Poly1305 Parameters (variant: ", name, ")");
    }
}
