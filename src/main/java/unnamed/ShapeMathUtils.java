/*
 * ShapeMathUtils gathers static helpers for shape drawing: clamping, point addition, floor modulo,
 * interpolation, turning curve lists into an Android Path, and recording key-path matches.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class ShapeMathUtils {
    /**
     * Shared by every buildPath call to hold the end point of the previous segment.
     */
    public static final PointF scratchPoint = new PointF();

    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    public static float clamp(float f, float f2, float f3) {
        return Math.max(f2, Math.min(f3, f));
    }

    public static int clampColor(int i) {
        return Math.max(0, Math.min(255, i));
    }

    /**
     * Both arguments are truncated to ints first; -7 and 3 give quotient -2, which is lowered to
     * -3, so the result is 2. A zero divisor throws ArithmeticException.
     */
    public static int floorMod(float f, float f2) {
        int i = (int) f;
        int i2 = (int) f2;
        int i3 = i / i2;
        if (!((i ^ i2) >= 0) && i % i2 != 0) {
            i3--;
        }
        return i - (i2 * i3);
    }

    public static void buildPath(lk2 shapeData, Path path) {
        path.reset();
        PointF pointF = shapeData.b;
        float f = pointF.x;
        float f2 = pointF.y;
        path.moveTo(f, f2);
        PointF pointF2 = scratchPoint;
        pointF2.set(f, f2);
        for (int i = 0; i < shapeData.a.size(); i++) {
            i50 curve = (i50) shapeData.a.get(i);
            PointF pointF3 = curve.a;
            PointF pointF4 = curve.b;
            PointF pointF5 = curve.c;
            // A segment whose first control point sits at the previous end and whose second sits
            // on its own end is drawn as a straight line.
            if (pointF3.equals(pointF2) && pointF4.equals(pointF5)) {
                path.lineTo(pointF5.x, pointF5.y);
            } else {
                path.cubicTo(pointF3.x, pointF3.y, pointF4.x, pointF4.y, pointF5.x, pointF5.y);
            }
            pointF2.set(pointF5.x, pointF5.y);
        }
        // The flag c closes the contour back to the start point.
        if (shapeData.c) {
            path.close();
        }
    }

    /** The value {@code fraction} of the way from {@code start} to {@code end}. */
    public static float lerp(float start, float end, float fraction) {
        return start + fraction * (end - start);
    }

    public static float interpolate(float f, float f2, float f3) {
        return ErrorLogger2.interpolate(f2, f, f3, f);
    }

    public static void collectKeyPaths(i91 keyPath, int depth, ArrayList accumulator, i91 currentPath, k91 content) {
        // Records a match only when keyPath.a accepts this content name at this depth. It appends
        // the name to a copy of currentPath, then stores a further copy that points back to the
        // content.
        if (keyPath.a(depth, content.getName())) {
            String name = content.getName();
            i91 extendedPath = new i91(currentPath);
            extendedPath.a.add(name);
            i91 resolvedPath = new i91(extendedPath);
            resolvedPath.b = content;
            accumulator.add(resolvedPath);
        }
    }
}
