package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Kotlin's continuation of a suspended call, which resumes its caller (completion) when done. */
public abstract class BaseContinuation extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public BaseContinuation(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }
}
