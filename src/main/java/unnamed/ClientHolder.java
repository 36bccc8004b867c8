package unnamed;

/** Holds a Play services client (stand-in: the services do not run here). */
public class ClientHolder {
    public Object client;

    public ClientHolder(Object client) {
        this.client = client;
    }
}
