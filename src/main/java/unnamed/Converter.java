package unnamed;

/** Converts values for a Presenter. */
public interface Converter {
}
