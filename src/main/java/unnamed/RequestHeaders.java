package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Headers of an outgoing request. */
public class RequestHeaders {
    public final Map<String, String> headers = new HashMap<>();
}
