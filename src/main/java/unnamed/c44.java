package unnamed;

/** A message type that {@link ProtoMessage} holds as a nested field. */
public abstract class c44 extends bi6 {
}
