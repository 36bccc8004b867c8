package unnamed;

/**
 * One touch of one finger as the games' touch handlers collect it: where, which finger and what
 * happened (the MotionEvent action: 0 down, 1 up, 2 move). The action is kept under the several
 * names the scenes read ({@code action}, {@code kind}, {@code type}), as is the finger
 * ({@code pointerId}, {@code id}); {@link #set} fills them all.
 */
public final class TouchPoint {
    public static final int DOWN = 0;
    public static final int UP = 1;
    public static final int MOVE = 2;

    public float x;
    public float y;
    public int action;
    public int kind;
    public int type;
    public int pointerId;
    public int id;

    public TouchPoint() {
    }

    public TouchPoint(int action, int pointerId, float x, float y) {
        set(action, pointerId, x, y);
    }

    public TouchPoint set(int action, int pointerId, float x, float y) {
        this.action = action;
        this.kind = action;
        this.type = action;
        this.pointerId = pointerId;
        this.id = pointerId;
        this.x = x;
        this.y = y;
        return this;
    }
}
