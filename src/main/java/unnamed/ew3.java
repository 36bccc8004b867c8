/*
 * Keeps one shared default instance, registered with bi6 when the class loads and returned by C.
 * The v method answers requests by an index that ImageLoader.switchIndex derives from the request
 * code. Those answers are a byte 1, a jj6 over the default, a fresh instance, a bw3 over the
 * default, the default itself, or one lazily built ai6. Every instance starts with zzc at 5000.
 */
package unnamed;

public final class ew3 extends bi6 {
    private static final ew3 zzg;
    private static volatile fj6 zzh = null;
    private boolean zzd;
    private boolean zze;
    private boolean zzf;
    private boolean zzb;
    private int zzc;
    private int zza;

    static {
        ew3 defaultInstance = new ew3();
        zzg = defaultInstance;
        bi6.t(ew3.class, defaultInstance);
    }

    {
        zzc = 5000;
    }

    public static ew3 C() {
        return zzg;
    }

    @Override
    public final Object v(int methodToInvoke, bi6 arg1) {
        switch (ImageLoader.switchIndex(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                return new jj6(zzg, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ew3();
            case 4:
                return new bw3(zzg);
            case 5:
                return zzg;
            case 6:
                fj6 parser = ew3.zzh;
                if(parser == null) {
                    // Double-checked locking: zzh is volatile, so a thread that sees it non-null
                    // sees a fully built ai6, and the lock lets only one be created.
                    synchronized(ew3.class) {
                        parser = ew3.zzh;
                        if(parser == null) {
                            parser = new ai6(ew3.zzg);
                            ew3.zzh = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final boolean B() {
        return zze;
    }

    public final boolean z() {
        return zzb;
    }

    public final int A() {
        return zzc;
    }
}
