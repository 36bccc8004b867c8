package unnamed;

import com.google.android.gms.ads.AdRequest;

/** A banner request builder; the number says which kind of request it builds (1: a plain one). */
public class u4 extends AdRequest.Builder {

    public final int kind;

    public u4(int kind) {
        this.kind = kind;
    }
}
