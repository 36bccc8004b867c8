package unnamed;

/** The remote overlay display service. */
public interface OverlayService {
}
