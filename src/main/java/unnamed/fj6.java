package unnamed;

/** The parser of one protobuf-lite message type (see {@link bi6}). */
public interface fj6 {
}
