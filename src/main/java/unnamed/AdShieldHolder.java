package unnamed;

import android.content.Context;
import android.os.ConditionVariable;

/**
 * The ads SDK's lazily decided "ad shield" switch (RefreshRunnable step 23): initialized stays
 * null until the flag was read and the module tried; initLatch opens once that happened.
 */
public final class AdShieldHolder {
    public static final ConditionVariable initLatch = new ConditionVariable();
    public static Object adShield;

    public Boolean initialized;
    public final Owner holder;

    public AdShieldHolder(Context context) {
        this.holder = new Owner(context);
    }

    /** Where the shield gets its context from. */
    public static final class Owner {
        public final Context context;

        public Owner(Context context) {
            this.context = context;
        }
    }
}
