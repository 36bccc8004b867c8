package unnamed;

/**
 * A small result that several callers fill in: the content a ContentInfo builder made
 * ({@code content}), a view's left and top for item animations, and how many views and texts a
 * content fetch found. PooledEntry chains them from {@code first} to {@code last}.
 */
public class ContentResult {
    public Object content;
    public int left;
    public int top;
    public int viewCount;
    public int textCount;

    public ContentResult() {
    }

    public ContentResult(Object content) {
        this.content = content;
    }
}
