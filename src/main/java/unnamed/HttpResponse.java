package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class HttpResponse {
    /** HTTP response code */
    public final int statusCode;
    /** Response body */
    public final byte[] body;
    /** Map of headers. */
    public final Map headerMap;
    /** Immutable list of headers. */
    public final List headerList;

    public final boolean isCached;

    public HttpResponse(int statusCode, byte[] data, boolean isCached, List headerList) {
        // Header names are looked up ignoring case. For duplicate names the later value wins, so
        // "Content-Type" and "content-type" become one entry.
        this(statusCode, data, buildHeaderMap(headerList), headerList, isCached);
    }

    /**
     * Converts a List to a Map, with a case-insensitive TreeMap.
     * If list is null, return null.
     */
    private static Map buildHeaderMap(List list) {
        if (list == null) {
            return null;
        }
        if (list.isEmpty()) {
            // An empty list gives a shared empty map; a null list stays null.
            return Collections.EMPTY_MAP;
        }
        Map map = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (Header header : (List<Header>) list) {
            map.put(header.name, header.value);
        }
        return map;
    }

    /**
     * Converts a Map to a List.
     * If map is null, return null.
     */
    public static List toHeaderList(Map map) {
        if (map == null) {
            return null;
        }
        if (map.isEmpty()) {
            // The list follows the map's iteration order, which for the case-insensitive map is
            // sorted by name.
            return Collections.EMPTY_LIST;
        }
        List list = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            list.add(new Header((String) entry.getKey(), (String) entry.getValue()));
        }
        return list;
    }

    /**
     * Creates a new response with the given status code, body, and headers.
     *
     * @param statusCode HTTP status code
     * @param data Body of the response
     * @param headers Headers returned with the response
     * @param headerList Retained as an unmodifiable copy, or null
     */
    public HttpResponse(int statusCode, byte[] data, Map headers, List headerList, boolean isCached) {
        this.statusCode = statusCode;
        // The body array is stored as given, so later changes by the caller show through.
        this.body = data;
        this.headerMap = headers;
        // unmodifiableList wraps rather than copies, so changes to the passed list still show
        // through.
        this.headerList = (headerList == null) ? null : Collections.unmodifiableList(headerList);
        this.isCached = isCached;
    }
}
