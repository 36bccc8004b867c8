package unnamed;

import android.content.Context;

/** Checks the user's consent for ads work. No consent is recorded here, so checks fail and requests are noted. */
public class ConsentChecker {
    public int requests;

    public boolean check(Context context, Object first, Object second) {
        return false;
    }

    public void request(Context context, Object first, Object second) {
        requests++;
    }
}
