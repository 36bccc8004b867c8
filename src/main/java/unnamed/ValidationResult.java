package unnamed;

import androidx.room.RoomOpenHelper;

/** Room's schema check result: valid, or the expected/found text of the first mismatch. */
public class ValidationResult extends RoomOpenHelper.ValidationResult {
    public ValidationResult(boolean isValid, String expectedFoundMsg) {
        super(isValid, expectedFoundMsg);
    }
}
