/*
 * ThumbnailMetadata is an immutable value holding one presentation timestamp in microseconds, with
 * equality, hashing and text form based on that value alone.
 */
package unnamed;

public final class ThumbnailMetadata implements jp3 {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so only another ThumbnailMetadata with an equal timestamp
        // matches.
        if (obj != null && ThumbnailMetadata.class == obj.getClass()) {
            return this.presentationTimeUs == ((ThumbnailMetadata) obj).presentationTimeUs;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds 527 (17 times 31) to the long's hash, so a timestamp of 0 hashes to 527.
        return Long.hashCode(this.presentationTimeUs) + 527;
    }

    @Override
    public final String toString() {
        return "ThumbnailMetadata: presentationTimeUs=".concat(String.valueOf(this.presentationTimeUs));
    }
}
