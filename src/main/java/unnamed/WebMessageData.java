package unnamed;

/** The data of a posted web message: type 0 a string, 1 an array buffer. */
public final class WebMessageData {
    public final int type;
    public final Object value;

    public WebMessageData(int unused, String text) {
        this.type = 0;
        this.value = text;
    }

    public WebMessageData(byte[] buffer) {
        this.type = 1;
        this.value = buffer;
    }
}
