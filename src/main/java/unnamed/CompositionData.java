package unnamed;

/** A loaded composition, as a finished task gives it. */
public class CompositionData {
}
