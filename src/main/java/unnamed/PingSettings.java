package unnamed;

/** How a ping is sent (timeouts, headers); the defaults here. */
public class PingSettings {
}
