package unnamed;

/** {@link Styleables} under the other name some views use. */
public class Styleable extends Styleables {
}
