package unnamed;

import java.util.List;

/** The animation of a value that moves along a path, built on its keyframes. */
public final class PathAnimation implements KeyframeAnimation {
    public final List keyframes;

    public PathAnimation(List keyframes) {
        this.keyframes = keyframes;
    }
}
