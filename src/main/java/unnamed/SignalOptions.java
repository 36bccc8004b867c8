package unnamed;

/** Options of the ads signals client. */
public class SignalOptions {
}
