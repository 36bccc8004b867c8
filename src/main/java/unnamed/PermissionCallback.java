package unnamed;

import androidx.activity.result.ActivityResultCallback;

/**
 * Hears the answer to a permission request. Kind 6 (DrawingFragment, storage for sharing): when
 * granted, the drawing is shared.
 */
public class PermissionCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final Object target;

    public PermissionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (kind == 6 && Boolean.TRUE.equals(granted)) {
            DrawingFragment fragment = (DrawingFragment) target;
            if (fragment.isAdded()) {
                fragment.saveDrawing();
            }
        }
    }
}
