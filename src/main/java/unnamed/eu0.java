package unnamed;

/** A function of no arguments (Kotlin's Function0, invoked as a()). */
public interface eu0 {
    Object a();
}
