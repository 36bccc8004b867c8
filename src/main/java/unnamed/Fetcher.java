package unnamed;

/**
 * fetch takes the data and a callback and returns an f36.
 */
public interface Fetcher extends z30 {

  f36 fetch(Object data, uu0 callback);

  void recycle(Object data);
}
