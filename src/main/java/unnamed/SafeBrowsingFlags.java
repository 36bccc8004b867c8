/*
 * Holds one flag built by vt3.t from the key "gads:safe_browsing:debug" and false.
 */
package unnamed;

public abstract class SafeBrowsingFlags {
    public static final vt3 safeBrowsingDebug = vt3.t("gads:safe_browsing:debug", false);
}
