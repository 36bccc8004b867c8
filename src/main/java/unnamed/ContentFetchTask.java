/*
 * Walks a view tree depth-first. Each TextView's text that passes the length and word limits goes
 * to a ContentRequest. In a ContentResult, it counts the texts passed on and the leaf views that
 * are neither text nor group.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Collects the texts shown in a view tree, within the limits it was given; requests that found
 * something wait in pendingRequests.
 */
public class ContentFetchTask {
    public int minLength;
    public int maxLength;
    public int maxWords;
    public int maxDepth;
    public int maxNodes;
    public int minScore;
    public int maxTextLength;
    public boolean includeHidden;
    public String skipTag;
    public final ByteStringConstant pendingRequests = new ByteStringConstant("content_requests", null);

    public ContentResult fetch(View view, ContentRequest request) {
        ContentResult result = new ContentResult();
        visit(view, request, result, 0);
        return result;
    }

    /**
     * Depth is 0 at the root, so with maxDepth 2 the root's grandchildren are visited but not
     * their children. A hidden view is skipped with its whole subtree unless includeHidden is set.
     */
    private void visit(View view, ContentRequest request, ContentResult result, int depth) {
        if (view == null || depth > maxDepth || (!includeHidden && view.getVisibility() != View.VISIBLE)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0 && text.length() >= minLength
                    && text.length() <= maxLength && countWords(text) <= maxWords) {
                request.addText(text.toString());
                result.textCount++;
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visit(group.getChildAt(i), request, result, depth + 1);
            }
        } else {
            result.viewCount++;
        }
    }

    /**
     * Trims, then splits on runs of whitespace, so "  a  b " counts 2 and blank text 0.
     */
    private static int countWords(CharSequence text) {
        String trimmed = text.toString().trim();
        return trimmed.isEmpty() ? 0 : trimmed.split("\\s+").length;
    }
}
