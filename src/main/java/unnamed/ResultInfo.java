/*
 * Copies name and value out of a ResultRecord; the record itself is not kept.
 */
package unnamed;

public final class ResultInfo {
    public final String name;
    public final String value;

    public ResultInfo(ResultRecord cookie) {
        this.name = cookie.name;
        this.value = cookie.value;
    }
}
