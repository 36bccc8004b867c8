/*
 * Pairs a Java Class with a shared static table from Java type names to Kotlin names, filled once
 * when the class is loaded.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A class as Kotlin names it; NAMES maps Java class names to their Kotlin names. */
public class KotlinClassRef {
    public static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("boolean", "kotlin.Boolean");
        NAMES.put("char", "kotlin.Char");
        NAMES.put("byte", "kotlin.Byte");
        NAMES.put("short", "kotlin.Short");
        NAMES.put("int", "kotlin.Int");
        NAMES.put("float", "kotlin.Float");
        NAMES.put("long", "kotlin.Long");
        NAMES.put("double", "kotlin.Double");
        NAMES.put("java.lang.Object", "kotlin.Any");
        NAMES.put("java.lang.String", "kotlin.String");
    }

    public final Class<?> javaClass;

    public KotlinClassRef(Class<?> javaClass) {
        this.javaClass = javaClass;
    }
}
