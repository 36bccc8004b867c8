package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout.LayoutParams as the screens build them in code. Besides the real fields it
 * carries the other names the screens use for some of them (the short ones and a few longer
 * ones); {@link #validate()}, which ConstraintLayout calls before it lays out, carries a changed
 * alias over to its real field and then aligns every alias with its real field again (as does
 * {@link #resolveLayoutDirection(int)}).
 */
public class ConstraintParams extends ConstraintLayout.LayoutParams {
    /** leftToLeft */
    public int e;
    /** rightToRight */
    public int h;
    /** topToTop */
    public int i;
    /** topToBottom */
    public int j;
    /** bottomToTop */
    public int k;
    /** bottomToBottom */
    public int l;
    /** startToEnd */
    public int s;
    /** startToStart */
    public int t;
    /** endToEnd */
    public int v;
    /** bottomToTop: the view this one sits on top of */
    public int anchorViewId;
    /** horizontalChainStyle */
    public int chainStyle;
    /** horizontalBias */
    public float E;
    /** verticalBias */
    public float F;
    /** matchConstraintPercentWidth */
    public float R;
    /** matchConstraintPercentHeight */
    public float S;
    /** matchConstraintPercentWidth */
    public float widthPercent;
    /** matchConstraintPercentHeight */
    public float heightPercent;
    /** matchConstraintPercentWidth */
    public float percentWidth;
    /** matchConstraintPercentHeight */
    public float percentHeight;
    /** matchConstraintPercentWidth: the width rule copied from one star to another */
    public float widthRule;
    /** matchConstraintPercentHeight */
    public float heightRule;
    /** matchConstraintPercentWidth */
    public float matchWidthDefault;
    /** matchConstraintPercentHeight */
    public float matchHeightDefault;

    /** The values the aliases had at the last alignment, to tell which were changed since. */
    private final int[] lastInts = new int[11];
    private final float[] lastFloats = new float[12];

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
        align();
    }

    public ConstraintParams(ConstraintParams source) {
        super(flushed(source));
        align();
    }

    public ConstraintParams(ConstraintLayout.LayoutParams source) {
        super(flushed(source));
        align();
    }

    private static ConstraintLayout.LayoutParams flushed(ConstraintLayout.LayoutParams source) {
        if (source instanceof ConstraintParams) {
            ((ConstraintParams) source).sync();
        }
        return source;
    }

    @Override
    public void validate() {
        sync();
        super.validate();
    }

    @Override
    public void resolveLayoutDirection(int layoutDirection) {
        sync();
        super.resolveLayoutDirection(layoutDirection);
    }

    /** Carries changed aliases over to the real fields, then aligns all aliases with them. */
    public void sync() {
        if (lastInts == null) {
            // Called from the super constructor, before this object's fields exist.
            return;
        }
        leftToLeft = pick(e, 0, leftToLeft);
        rightToRight = pick(h, 1, rightToRight);
        topToTop = pick(i, 2, topToTop);
        topToBottom = pick(j, 3, topToBottom);
        bottomToTop = pick(k, 4, bottomToTop);
        bottomToTop = pick(anchorViewId, 9, bottomToTop);
        bottomToBottom = pick(l, 5, bottomToBottom);
        startToEnd = pick(s, 6, startToEnd);
        startToStart = pick(t, 7, startToStart);
        endToEnd = pick(v, 8, endToEnd);
        horizontalChainStyle = pick(chainStyle, 10, horizontalChainStyle);
        horizontalBias = pick(E, 0, horizontalBias);
        verticalBias = pick(F, 1, verticalBias);
        float pw = matchConstraintPercentWidth;
        pw = pick(R, 2, pw);
        pw = pick(widthPercent, 4, pw);
        pw = pick(percentWidth, 6, pw);
        pw = pick(widthRule, 8, pw);
        pw = pick(matchWidthDefault, 10, pw);
        matchConstraintPercentWidth = pw;
        float ph = matchConstraintPercentHeight;
        ph = pick(S, 3, ph);
        ph = pick(heightPercent, 5, ph);
        ph = pick(percentHeight, 7, ph);
        ph = pick(heightRule, 9, ph);
        ph = pick(matchHeightDefault, 11, ph);
        matchConstraintPercentHeight = ph;
        align();
    }

    private int pick(int alias, int slot, int real) {
        return alias != lastInts[slot] ? alias : real;
    }

    private float pick(float alias, int slot, float real) {
        return Float.compare(alias, lastFloats[slot]) != 0 ? alias : real;
    }

    /** Sets every alias (and its last-seen value) to its real field. */
    private void align() {
        lastInts[0] = e = leftToLeft;
        lastInts[1] = h = rightToRight;
        lastInts[2] = i = topToTop;
        lastInts[3] = j = topToBottom;
        lastInts[4] = k = bottomToTop;
        lastInts[5] = l = bottomToBottom;
        lastInts[6] = s = startToEnd;
        lastInts[7] = t = startToStart;
        lastInts[8] = v = endToEnd;
        lastInts[9] = anchorViewId = bottomToTop;
        lastInts[10] = chainStyle = horizontalChainStyle;
        lastFloats[0] = E = horizontalBias;
        lastFloats[1] = F = verticalBias;
        lastFloats[2] = R = matchConstraintPercentWidth;
        lastFloats[3] = S = matchConstraintPercentHeight;
        lastFloats[4] = widthPercent = matchConstraintPercentWidth;
        lastFloats[5] = heightPercent = matchConstraintPercentHeight;
        lastFloats[6] = percentWidth = matchConstraintPercentWidth;
        lastFloats[7] = percentHeight = matchConstraintPercentHeight;
        lastFloats[8] = widthRule = matchConstraintPercentWidth;
        lastFloats[9] = heightRule = matchConstraintPercentHeight;
        lastFloats[10] = matchWidthDefault = matchConstraintPercentWidth;
        lastFloats[11] = matchHeightDefault = matchConstraintPercentHeight;
    }
}
