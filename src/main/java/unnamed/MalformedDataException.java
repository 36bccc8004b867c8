/*
 * IOException for unreadable data that records whether the content itself was malformed and a
 * numeric data type, and adds both to its message. wrap marks a runtime failure as malformed
 * content, of builds an exception without a cause and with the flag false; both use data type 1.
 */
package unnamed;

import java.io.IOException;

/**
 * Exception indicating that input data was malformed.
 */
public class MalformedDataException extends IOException {
    /**
     * Flag that indicates whether the content was malformed
     */
    public final boolean contentIsMalformed;

    /**
     * Number that tells which type of data was malformed
     */
    public final int dataType;

    public MalformedDataException(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    public static MalformedDataException wrap(RuntimeException e, String contentInfo) {
        return new MalformedDataException(contentInfo, e, true, 1);
    }

    public static MalformedDataException of(String glideHeads) {
        return new MalformedDataException(glideHeads, null, false, 1);
    }

    @Override
    public String getMessage() {
        // A non-null base message gets a trailing space and a null one becomes empty, so "bad"
        // turns into "bad {contentIsMalformed=true, dataType=" before TextBuilders.appendAndFinish
        // adds the type and the closing brace.
        String message = super.getMessage();
        if (message != null) {
            message = message + " ";
        } else {
            message = "";
        }
        // The capacity is only a size hint: 100 plus the lengths of the message, the flag and the
        // type as text.
        StringBuilder builder = new StringBuilder(100 + String.valueOf(message).length() + String.valueOf(this.contentIsMalformed).length() + String.valueOf(this.dataType).length())
                .append(message).append("{contentIsMalformed=").append(this.contentIsMalformed).append(", dataType=");
        return TextBuilders.appendAndFinish(this.dataType, "}", builder);
    }
}
