package unnamed;

/** The configuration of the ads signals client. */
public class AdConfig {
}
