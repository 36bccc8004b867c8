/*
 * Holds one shared RequestInfo built from five empty strings.
 */
package unnamed;

public abstract class AdRequestConstants {
    public static final RequestInfo emptyAdRequest = RequestInfo.of("", "", "", "", "");
}
