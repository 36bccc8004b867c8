package unnamed;

import java.util.List;

/** An animated value read from an animation file: its keyframes and the animation built on them. */
public interface AnimatableTextValue {
    /** True when the value never changes (a single static keyframe). */
    boolean isSingle();

    List getList();

    KeyframeAnimation createStrategy();
}
