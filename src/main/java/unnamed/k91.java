package unnamed;

/** A named part of an animation that a key path ({@link i91}) can point at. */
public interface k91 {
    String getName();
}
