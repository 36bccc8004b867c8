package unnamed;

import java.util.Map;

/** A page validator that is told, through its channel, when a checked page has loaded. */
public class ValidatorClient {
    public final MessageChannel channel;

    public ValidatorClient(MessageChannel channel) {
        this.channel = channel;
    }

    /** Sends messages to the validator. */
    public interface MessageChannel {
        void send(Map<String, Object> message);
    }
}
