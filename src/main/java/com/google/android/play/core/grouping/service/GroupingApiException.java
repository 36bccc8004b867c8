/*
 * Wraps a Grouping API error code in a Status whose message reads "Grouping API Service Error
 * #<code>: <text>". The code can be read back through getErrorCode or getStatusCode, and only a
 * nonzero code lets the constructor return normally.
 */
package com.google.android.play.core.grouping.service;

import com.google.android.gms.common.api.Status;

import java.util.Locale;

import unnamed.ld;
import unnamed.sc5;
import unnamed.th;

public class GroupingApiException extends ld {
    public GroupingApiException(int errorCode) {
        // The text after the colon is "<sc5.b entry> (<sc5.a entry>)" only when both sc5 lookups
        // hold an entry for the code. If either is missing the text is empty, so the message ends
        // in "#<code>: ".
        super(new Status(errorCode, String.format(Locale.getDefault(), "Grouping API Service Error #%d: %s", Integer.valueOf(errorCode),
                sc5.a.get(errorCode) != null && sc5.b.get(errorCode) != null ? sc5.b.get(errorCode) + " (" + sc5.a.get(errorCode) + ")" : ""), null, null));
        if (errorCode != 0) {
            return;
        }
        th.i("errorCode should not be 0.");
        throw null;
    }

    public int getErrorCode() {
        return super.getStatusCode();
    }

    @Override
    public int getStatusCode() {
        return super.getStatusCode();
    }
}
