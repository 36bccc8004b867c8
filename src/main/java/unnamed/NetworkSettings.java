package unnamed;

/** Network settings of an ads request (ads SDK). */
public class NetworkSettings {
}
