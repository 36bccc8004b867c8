/*
 * Value object that holds a MIME type, file name, description and byte payload, with equality and
 * hashing over all four fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class MimePart extends LabeledItem {
    public final byte[] data;
    public final String description;
    public final String fileName;
    public final String mimeType;

    public MimePart(String mimeType2, String fileName2, String description2, byte[] data2) {
        super("");
        this.mimeType = mimeType2;
        this.fileName = fileName2;
        this.description = description2;
        this.data = data2;
    }

    @Override // java.lang.Object, unnamed.LabeledItem
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MimePart.class != obj.getClass()) {
            return false;
        }
        MimePart mimePart = (MimePart) obj;
        // mimeType may be null, but fileName and description must not be, and the payload compares
        // by content.
        return Objects.equals(this.mimeType, mimePart.mimeType) && this.fileName.equals(mimePart.fileName) && this.description.equals(mimePart.description) && Arrays.equals(this.data, mimePart.data);
    }

    @Override // java.lang.Object, unnamed.LabeledItem
    public int hashCode() {
        String str = this.mimeType;
        // Follows the 17/31 pattern: 527 is 17 × 31 plus the mimeType hash (0 when null), and each
        // later field is folded in after multiplying by 31, with the payload hashed by content to
        // match equals.
        int hashCode = ((((((str != null ? str.hashCode() : 0) + 527) * 31 + this.fileName.hashCode()) * 31) + this.description.hashCode()) * 31) + Arrays.hashCode(this.data);
        return hashCode;
    }

    @Override // java.lang.Object, unnamed.LabeledItem
    public String toString() {
        // Sizes the builder from the label, mime type, file name and description lengths plus
        // fixed counts for the separators; the payload is not printed.
        int capacity = ImageLoader.sumOf(this.label.length(), 11, String.valueOf(this.mimeType).length(), 11) + this.fileName.length() + 14 + this.description.length();
        StringBuilder builder = new StringBuilder(capacity);
        ErrorLogger2.appendParts(builder, this.label, ": mimeType=", this.mimeType, ", filename=");
        return ErrorLogger2.appendFinal(builder, this.fileName, ", description=", this.description);
    }
}
