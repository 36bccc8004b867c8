package unnamed;

/** Kotlin names of Java classes. */
public final class ClassNames {
    private ClassNames() {
    }

    /** The Kotlin name of a Java class name, or null when Kotlin has none of its own. */
    public static String kotlinNameOf(String javaName) {
        return KotlinClassRef.NAMES.get(javaName);
    }
}
