package unnamed;

/**
 * Each field carries an rj2 key: code a, count b, label c, detail d.
 */
public class KeyedRecord {
        @rj2("a")
        private int code;
        @rj2("b")
        private int count;
        @rj2("c")
        private String label;
        @rj2("d")
        private String detail;
}
