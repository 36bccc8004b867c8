package unnamed;

/** One key of a keyset; A() gives its key data. */
public class tb6 {
    public final Data data;

    public tb6(Data data) {
        this.data = data;
    }

    public Data A() {
        return data;
    }

    /** A key's type URL (z()) and the type of its key material (F()). */
    public static class Data {
        public final String typeUrl;
        public final int materialType;

        public Data(String typeUrl, int materialType) {
            this.typeUrl = typeUrl;
            this.materialType = materialType;
        }

        public int F() {
            return materialType;
        }

        public String z() {
            return typeUrl;
        }
    }
}
