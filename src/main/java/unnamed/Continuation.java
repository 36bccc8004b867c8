/*
 * Callback contract that exposes a context and takes a resumed result as a plain object.
 */
package unnamed;

public interface Continuation<T> {
   CoroutineContext getContext();

   void resumeWith(Object result);
}
