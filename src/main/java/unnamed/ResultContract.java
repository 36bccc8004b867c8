package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The two kinds of activity-result requests the app makes. Kind 1 asks for one permission (input:
 * its name; output: Boolean, granted or not). Kind 2 opens a screen for a result (input: the
 * Intent; output: a {@link ResultData}). Both hand on to AndroidX's own contracts.
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    public static final int PERMISSION = 1;
    public static final int ACTIVITY = 2;

    public final int kind;
    private final ActivityResultContracts.RequestPermission permission =
            new ActivityResultContracts.RequestPermission();
    private final ActivityResultContracts.StartActivityForResult activity =
            new ActivityResultContracts.StartActivityForResult();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == PERMISSION) {
            return permission.createIntent(context, (String) input);
        }
        return activity.createIntent(context, (Intent) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == PERMISSION) {
            return permission.parseResult(resultCode, intent);
        }
        ActivityResult result = activity.parseResult(resultCode, intent);
        return new ResultData(result.getResultCode(), result.getData());
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        if (kind == PERMISSION) {
            SynchronousResult<Boolean> granted = permission.getSynchronousResult(context, (String) input);
            return granted == null ? null : new SynchronousResult<>(granted.getValue());
        }
        return null;
    }
}
