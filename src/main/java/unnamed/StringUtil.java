package unnamed;

/** Joins text pieces onto a builder. */
public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
