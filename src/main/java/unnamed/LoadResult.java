package unnamed;

/** The result of an ad load. */
public class LoadResult {
    public Object ad;
}
