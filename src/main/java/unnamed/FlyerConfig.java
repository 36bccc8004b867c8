package unnamed;

/**
 * One way a bee can enter the colour-bees scene (FlyingBeeView): its start (left, top), the angle
 * of its flight, whether its speeds are mirrored (flipX, flipY are 1), which way it faces and its
 * vertical acceleration (verticalSpeed, in units of the scene's scale).
 */
public final class FlyerConfig {
    public float left;
    public float top;
    public float angle;
    public int flipX;
    public int flipY;
    public int direction;
    public float verticalSpeed;
}
