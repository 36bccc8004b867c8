/*
 * Interface for a session's events, messages, extras, item and status queries, unsubscribing and
 * identifiers. dispatchEvent and sendMessage take an origin, a Bundle of params and a name, and
 * the rest set or read single values or query by name.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface SessionBridge {

    void setTag(String tag);

    void dispatchEvent(String origin, Bundle params, String name);

    void setSessionExtras(Bundle extras);

    void sendMessage(String origin, Bundle params, String name);

    String getCallingPackage();

    void unsubscribe(String name);

    String getToken();

    List queryItems(String origin, String name);

    String getRootId();

    long getTimestamp();

    String getSessionId();

    Map getStatus(String origin, String name, boolean includeAll);

    int getCount(String name);
}
