package unnamed;

/** A cache shared by the image code. */
public class yy {
}
