/*
 * Factory that builds a new object on each d() call from two providers, with switchId choosing the
 * kind. Ids 0 to 11 have their own cases, and every other id falls to the default, which builds an
 * oi5. Cases 0 and 2 are identical, and 7 and 8 differ only in the config key they read.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class SwitchingProvider implements vm6 {
    public final int switchId;
    public final zm6 firstProvider;
    public final zm6 secondProvider;

    /**
     * id is fixed per instance and read by d() on every call.
     */
    public SwitchingProvider(zm6 firstProvider, zm6 secondProvider, int id) {
        this.switchId = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object d() {
        Context context;
        // The casts below fix what each provider must supply for each id. A provider of the wrong
        // type fails with ClassCastException when d() runs, not at construction.
        int i = this.switchId;
        zm6 second = this.secondProvider;
        zm6 first = this.firstProvider;
        switch (i) {
            case 0:
                context = ((in4) first).a();
                String string = ((hu4) second).a().g;
                return new ki4(context, string);
            case 1:
                ht4 lockedCaches = (ht4) first.d();
                xg5 userId = ((hu4) second).a();
                return new ft4(lockedCaches, userId);
            case 2:
                context = ((in4) first).a();
                String string2 = ((hu4) second).a().g;
                return new ki4(context, string2);
            case 3:
                r64 settings = (r64) first.d();
                k80 clock = (k80) second.d();
                // Cases 3 and 9 both use the shared executor oj4.a rather than one from a
                // provider.
                nj4 executor = oj4.a;
                m17.A(executor);
                return new f05(settings, clock, executor);
            case 4:
                m35 permissions = (m35) first.d();
                un4 encryptUtil = (un4) second.d();
                return new r35(permissions, encryptUtil);
            case 5:
                context = ((in4) first).a();
                g35 sdkDispatcher = (g35) second.d();
                return new l55(context, sdkDispatcher);
            case 6:
                context = ((in4) first).a();
                li4 sdkStore = (li4) second.d();
                return new a65(context, sdkStore);
            case 7:
                ec5 pool = (ec5) first.d();
                ScheduledExecutorService watchdogExecutor = (ScheduledExecutorService) second.d();
                n54 configKey = s54.Ld;
                // The config value must be an Integer; it is widened to long before it reaches
                // bb5.
                long millis = ((Integer) qy3.e.c.a(configKey)).intValue();
                return new bb5(pool, millis, watchdogExecutor);
            case 8:
                ec5 pool2 = (ec5) first.d();
                ScheduledExecutorService watchdogExecutor2 = (ScheduledExecutorService) second.d();
                n54 configKey2 = s54.yd;
                long millis2 = ((Integer) qy3.e.c.a(configKey2)).intValue();
                return new bb5(pool2, millis2, watchdogExecutor2);
            case 9:
                li4 store = (li4) first.d();
                nj4 executor2 = oj4.a;
                m17.A(executor2);
                // Here the second provider is the Context source, the reverse of cases 0, 2, 5, 6,
                // 11 and the default.
                context = ((in4) second).a();
                return new fb5(3, store, executor2, context);
            case 10:
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) first.d();
                ((in4) second).a();
                return new sa5(7, scheduledExecutorService);
            case 11:
                context = ((in4) first).a();
                kj4 appModule = ((rn4) second).d();
                return new mh5(context, appModule);
            // Catches every id outside 0 to 11, including negative ones.
            default:
                context = ((in4) first).a();
                zi5 sdkQueue = (zi5) second.d();
                return new oi5(context, sdkQueue);
        }
    }
}
