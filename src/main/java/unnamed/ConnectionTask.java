package unnamed;

/** Connects one client: its registry, key, scopes and signature. */
public class ConnectionTask {
    public ServiceClient client;
    public Object registry;
    public Object key;
    public boolean connected;
    public CallbackSignature signature;
    public Object scopes;
}
