package unnamed;

/** Makes the handle through which a client is called back. */
public interface HolderFactory {
    ClientHandle createHolder(CloudEmitter emitter);
}
