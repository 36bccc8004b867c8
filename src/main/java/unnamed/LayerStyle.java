/*
 * Holds a fixed set of layer values: a name, x and y offset, rotation, x and y scale, skew angle
 * and axis, and an effects list. The constructor takes every value plus a bit mask that swaps
 * chosen arguments for defaults before the fields are set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayerStyle {
    public final String name;
    public final float offsetX;
    public final float offsetY;
    public final float rotation;
    public final float scaleX;
    public final float scaleY;
    public final float skewAngle;
    public final float skewAxis;
    public final List effects;

    /**
     * This is the only field the constructor never sets. It starts as an empty list, and the final
     * reference does not stop its contents from changing.
     */
    public final ArrayList items = new ArrayList<>();


    /**
     * Each bit covers one argument, in order from name (1) to effects (0x100). A mask of 0x30
     * resets only scaleX and scaleY to 1 and keeps everything else. A mask of 0x1FF resets all
     * nine.
     */
    public LayerStyle(
            String name,
            float offsetX,
            float offsetY,
            float rotation,
            float scaleX,
            float scaleY,
            float skewAngle,
            float skewAxis,
            List effects,
            int defaultsMask
    ) {
        // each set bit replaces the matching argument with its default
        if ((defaultsMask & 1) != 0) {
            name = "";
        }
        if ((defaultsMask & 2) != 0) {
            offsetX = 0.0f;
        }
        if ((defaultsMask & 4) != 0) {
            offsetY = 0.0f;
        }
        if ((defaultsMask & 8) != 0) {
            rotation = 0.0f;
        }
        if ((defaultsMask & 0x10) != 0) {
            // Scale defaults to 1 rather than 0, so a defaulted scale multiplies by one instead of
            // collapsing the layer.
            scaleX = 1.0f;
        }
        if ((defaultsMask & 0x20) != 0) {
            scaleY = 1.0f;
        }
        if ((defaultsMask & 0x40) != 0) {
            skewAngle = 0.0f;
        }
        if ((defaultsMask & 0x80) != 0) {
            skewAxis = 0.0f;
        }
        if ((defaultsMask & 0x100) != 0) {
            // A defaulted effects list is the shared EmptyLists.EMPTY object, not a new list.
            effects = EmptyLists.EMPTY;
        }
        this.name = name;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.rotation = rotation;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.skewAngle = skewAngle;
        this.skewAxis = skewAxis;
        this.effects = effects;
    }


    
}
