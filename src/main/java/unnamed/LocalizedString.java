/*
 * Pairs a text with a language that TextUtils2 normalizes at construction, and gives value
 * equality over both fields. Equal objects hash equally because hashCode mixes the same two
 * fields.
 */
package unnamed;

import java.util.Objects;

public final class LocalizedString {
    public final String language;
    public final String text;

    public LocalizedString(String language, String text) {
        // Because of this normalization, two inputs that normalize to the same language compare
        // equal.
        this.language = TextUtils2.normalizeLanguage(language);
        this.text = text;
    }

    static {
        String str = TextUtils2.DEFAULT_TEXT;

        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public final int hashCode() {
        // text must be non-null here, while a null language contributes 0 to the hash.
        return (this.text.hashCode() * 31) + (this.language != null ? this.language.hashCode() : 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || LocalizedString.class != obj.getClass()) {
            return false;
        }

        LocalizedString other = (LocalizedString) obj;

        return Objects.equals(this.language, other.language) && Objects.equals(this.text, other.text);
    }

    public final String toString() {
        String str = this.language;
        int i = String.valueOf(str).length();
        String str2 = this.text;
        // The capacity is the exact output length. The fixed parts "{ lang=", ", '" and "' }" add
        // up to 13 characters, so language "en" with text "hi" gives 2+10+2+3 = 17.
        StringBuilder sb = new StringBuilder(i + 10 + String.valueOf(str2).length() + 3);
        sb.append("{ lang=");
        sb.append(str);
        sb.append(", '");
        sb.append(str2);
        sb.append("' }");
        return sb.toString();
    }
}
