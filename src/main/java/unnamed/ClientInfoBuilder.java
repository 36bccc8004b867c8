/*
 * Wraps the ClientInfo copy that ClientInfo.toBuilder makes, handing it to ParcelableBase.
 */
package unnamed;

/** Builds a ClientInfo. */
public class ClientInfoBuilder extends ParcelableBase {
    public ClientInfoBuilder(ClientInfo instance) {
        super(instance);
    }
}
