/*
 * Immutable value with the start positions and sizes of a photo part and a video part, plus the
 * photo presentation timestamp. equals compares all five longs, hashCode mixes them in a fixed
 * order, and toString names each field.
 */
package unnamed;

public final class MotionPhotoMetadata implements Labeled {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata other = (MotionPhotoMetadata) obj;
        // Exact class match is required, so even a subclass instance never equals this one.
        return this.photoStartPosition == other.photoStartPosition && this.photoSize == other.photoSize && this.photoPresentationTimestampUs == other.photoPresentationTimestampUs && this.videoStartPosition == other.videoStartPosition && this.videoSize == other.videoSize;
    }

    public final int hashCode() {
        // Computes h(vS) + 31*(h(vSP) + 31*(h(pPT) + 31*(h(pS) + 31*(h(pSP) + 527)))) with int
        // overflow. Example: all five fields 0 give 527 * 31^4 = 486695567.
        return Long.valueOf(this.videoSize).hashCode() + ((Long.valueOf(this.videoStartPosition).hashCode() + ((Long.valueOf(this.photoPresentationTimestampUs).hashCode() + ((Long.valueOf(this.photoSize).hashCode() + ((Long.valueOf(this.photoStartPosition).hashCode() + 527) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        long photoStartPosition = this.photoStartPosition;
        long photoSize = this.photoSize;
        long photoPresentationTimestampUs = this.photoPresentationTimestampUs;
        long videoStartPosition = this.videoStartPosition;
        long videoSize = this.videoSize;
        // The capacity adds the digit lengths of the five values to fixed label sizes, so the
        // builder usually need not grow.
        StringBuilder sb = new StringBuilder(String.valueOf(photoStartPosition).length() + 54 + String.valueOf(photoSize).length() + 31 + String.valueOf(photoPresentationTimestampUs).length() + 21 + String.valueOf(videoStartPosition).length() + 12 + String.valueOf(videoSize).length());
        // Labels and values are appended in declaration order, ending with videoSize.
        SchemaUtils.appendLong(sb, "Motion photo metadata: photoStartPosition=", photoStartPosition, ", photoSize=");
        sb.append(photoSize);
        SchemaUtils.appendLong(sb, ", photoPresentationTimestampUs=", photoPresentationTimestampUs, ", videoStartPosition=");
        sb.append(videoStartPosition);
        sb.append(", videoSize=");
        sb.append(videoSize);
        return sb.toString();
    }
}
