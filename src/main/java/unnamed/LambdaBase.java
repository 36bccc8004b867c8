package unnamed;

/** Kotlin's base of a lambda object, as the app's lambda classes extend it. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
