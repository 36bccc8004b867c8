package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The limits of one content fetch over a view tree, and the texts it collected; count is how many
 * texts were kept once finish() ran.
 */
public class ContentRequest {
    public final int minLength;
    public final int maxLength;
    public final int maxWords;
    public final int maxDepth;
    public final int maxNodes;
    public final int minScore;
    public final int maxTextLength;
    public final boolean includeHidden;
    public final List<String> texts = new ArrayList<>();
    public int count;

    public ContentRequest(int minLength, int maxLength, int maxWords, int maxDepth, int maxNodes, int minScore, int maxTextLength, boolean includeHidden) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.maxWords = maxWords;
        this.maxDepth = maxDepth;
        this.maxNodes = maxNodes;
        this.minScore = minScore;
        this.maxTextLength = maxTextLength;
        this.includeHidden = includeHidden;
    }

    /** Adds a text found in the tree, if it is long enough; it is cut at maxTextLength. */
    public void addText(String text) {
        if (text == null || text.length() < minLength || texts.size() >= maxNodes) {
            return;
        }
        texts.add(text.length() > maxTextLength ? text.substring(0, maxTextLength) : text);
    }

    public void finish() {
        count = texts.size();
    }
}
