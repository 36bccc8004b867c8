/*
 * Continuation over Object that declares fetch, returning f36, and recycle for data.
 */
package unnamed;

public interface Fetcher extends kotlin.coroutines.Continuation<Object> {

  f36 fetch(Object data, kotlin.jvm.functions.Function1 callback);

  void recycle(Object data);
}
