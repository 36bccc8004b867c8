package unnamed;

/** The remote HPOA session service. */
public interface HpoaService {
}
