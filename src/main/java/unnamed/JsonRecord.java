/*
 * Groups a request configuration, a JSONObject and a session in final fields; one static
 * MainThreadPoster, built with 18, serves the whole class.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonRecord {

  public final RequestConfig request;
  public final JSONObject json;
  public final SessionContext session;
  public static final MainThreadPoster pool = new MainThreadPoster(18);

  public JsonRecord(RequestConfig request, JSONObject json, SessionContext session) {
    this.request = request;
    this.json = json;
    this.session = session;
  }
}
