package unnamed;

/** Gives the Kotlin view of Java classes. */
public final class Reflection {
    private Reflection() {
    }

    public static KotlinClassRef classOf(Class<?> javaClass) {
        return new KotlinClassRef(javaClass);
    }
}
