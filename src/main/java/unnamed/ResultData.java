package unnamed;

import android.content.Intent;

/**
 * What a screen opened for a result gave back ({@link ResultContract} kind 2): its result code
 * (-1 is RESULT_OK) and its data, which may be null.
 */
public final class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
