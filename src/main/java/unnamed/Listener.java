package unnamed;

import java.util.Map;

/** Told when a request fails. */
public interface Listener {
    void onError(String what, int code, Throwable error, byte[] body, Map map);
}
