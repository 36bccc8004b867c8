package unnamed;

/** An encoder and the class of data it writes. */
public class EncoderEntry {
    public final Class dataClass;
    public final DataEncoder encoder;

    public EncoderEntry(Class dataClass, DataEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
