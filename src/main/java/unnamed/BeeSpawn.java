package unnamed;

/**
 * One way a bee can enter the bee-houses numbers scene (BeeView): where it starts, the angle of
 * its flight, whether its speeds are mirrored (flipX, flipY are 1), which way it faces and its
 * vertical acceleration (gravity, in units of the scene's scale).
 */
public final class BeeSpawn {
    public float startX;
    public float startY;
    public float angle;
    public int flipX;
    public int flipY;
    public int direction;
    public int gravity;
}
