package unnamed;

import java.io.ByteArrayOutputStream;

/** Writes protocol buffer fields; listener is handed to nested message writers. */
public class ProtoWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public Object listener;

    /** Writes a field tag: the field number shifted left by 3, or'ed with the wire type. */
    public void writeTag(int fieldNumber, int wireType) {
        writeVarint((fieldNumber << 3) | wireType);
    }

    public void writeVarint(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
