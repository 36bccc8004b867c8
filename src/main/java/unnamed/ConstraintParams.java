package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/** ConstraintLayout.LayoutParams as the screens build them in code. */
public class ConstraintParams extends ConstraintLayout.LayoutParams {
    /**
     * Gives every child of a ConstraintLayout under {@code root} a ConstraintParams copy of the
     * params it was inflated with, so that the screens' casts of inflated views' params hold.
     */
    public static void adopt(android.view.View root) {
        if (!(root instanceof android.view.ViewGroup)) {
            return;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) root;
        for (int index = 0; index < group.getChildCount(); index++) {
            android.view.View child = group.getChildAt(index);
            android.view.ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof ConstraintLayout.LayoutParams && !(params instanceof ConstraintParams)) {
                child.setLayoutParams(new ConstraintParams((ConstraintLayout.LayoutParams) params));
            }
            adopt(child);
        }
    }

    public ConstraintParams(int width, int height) {
        super(width, height);
    }

    public ConstraintParams(ConstraintLayout.LayoutParams source) {
        super(source);
    }
}
