package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Each field carries its serialized key: code a, count b, label c, detail d.
 */
public class KeyedRecord {
        @SerializedName("a")
        private int code;
        @SerializedName("b")
        private int count;
        @SerializedName("c")
        private String label;
        @SerializedName("d")
        private String detail;
}
