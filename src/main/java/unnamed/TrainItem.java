package unnamed;

/**
 * One colour group of the train game (Color_Train): its position in Color_Train.colorGroups,
 * which becomes the tag of the car it fills and of the train, and the pictures of that colour,
 * one of which is shown on the car.
 */
public final class TrainItem {
    /** Position of the group in Color_Train.colorGroups: the colour's index. */
    public int index;
    /** Drawable ids of the pictures of this colour. */
    public int[] colors;
}
