/*
 * Maps one object to another and may fail with JSON, parse or error-code exceptions.
 */
package unnamed;

import org.json.JSONException;

public interface JsonMapper {
    Object map(Object obj) throws JSONException, ParseFailureException, ErrorCodeException;
}
