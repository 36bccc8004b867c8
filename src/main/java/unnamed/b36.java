package unnamed;

/** A keyset that passed the checks of StateHolder2.parseKeyset. */
public class b36 {
    public final ub6 keyset;

    private b36(ub6 keyset) {
        this.keyset = keyset;
    }

    public static b36 t(ub6 keyset) {
        return new b36(keyset);
    }
}
