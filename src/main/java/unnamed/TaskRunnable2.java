/*
 * TaskRunnable2 is one Runnable that carries a target object and a boolean, and runs one of
 * several tasks picked by taskId. Task 0 changes a held flag and reports the change, 1 and 3
 * forward the flag, and 2 records a custom ad click. Task 4 rebuilds and runs a task, 5 sets a
 * default data-collection state, and other ids change a player flag and notify its listeners.
 */
package unnamed;

import java.util.Objects;

public final class TaskRunnable2 implements Runnable {
    public final int taskId;
    public final Object target;
    public final boolean flag;

    /**
     * This constructor fixes the task to 5 and rejects a null service.
     */
    public TaskRunnable2(yr6 service, boolean flag) {
        this.taskId = 5;
        this.flag = flag;
        Objects.requireNonNull(service);
        this.target = service;
    }

    public TaskRunnable2(Object target, boolean flag, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                ms1 connection = (ms1) this.target;
                boolean newState = this.flag;
                ThreadChecker.g();
                jo holder = (jo) connection.b;
                boolean oldState = holder.t;
                holder.t = newState;
                // Listener u hears only real changes; setting the same value again is silent.
                if (oldState != newState) {
                    ((rm2) holder.u).a(newState);
                    return;
                }
                return;
            case 1:
                ((fe4) this.target).R(this.flag);
                return;
            case 2:
                vy4 ad = (vy4) this.target;
                boolean clickFlag = this.flag;
                xz4 adView = ad.w;
                // Without an associated ad view, the click is logged and dropped.
                if (adView == null) {
                    int level = AppLogger.b;
                    AppLogger.d("Ad should be associated with an ad view before calling recordCustomClickGesture()");
                    return;
                }
                ad.n.l(null, adView.N0(), ad.w.e(), ad.w.i(), clickFlag, ad.k(), 0);
                return;
            case 3:
                ((zn6) this.target).d(this.flag, false);
                return;
            case 4:
                cq6 task = (cq6) this.target;
                long startMillis = System.currentTimeMillis();
                try {
                    cq6.p(task.C, task.E, this.flag, task.F).k();
                } catch (NullPointerException e) {
                    task.A.c(2027, System.currentTimeMillis() - startMillis, e);
                }
                return;
            case 5:
                yr6 service = (yr6) this.target;
                fg6 measurement = (fg6) service.u;
                boolean wasEnabled = measurement.a();
                // A default that was never set counts as false.
                boolean previousDefault = measurement.R != null && measurement.R.booleanValue();
                boolean enabledFlag = this.flag;
                measurement.R = Boolean.valueOf(enabledFlag);
                // Setting the same default again is logged but still goes ahead.
                if (previousDefault == enabledFlag) {
                    qv5 logger = measurement.y;
                    fg6.g(logger);
                    logger.I.g(Boolean.valueOf(enabledFlag), "Default data collection state already set to");
                }
                // Logs when the enabled status did not change, or when it now differs from the
                // stored default.
                if (measurement.a() == wasEnabled || measurement.a() != (measurement.R != null && measurement.R.booleanValue())) {
                    qv5 statusLogger = measurement.y;
                    fg6.g(statusLogger);
                    statusLogger.F.h(Boolean.valueOf(enabledFlag), Boolean.valueOf(wasEnabled), "Default data collection is different than actual status");
                }
                // Called after every default update, whether logged or not.
                service.H0();
                return;
            default:
                wi5 wrapper = (wi5) this.target;
                boolean skipEnabled = this.flag;
                wrapper.getClass();
                String label = ByteUtils.a;
                cs6 player = ((oq6) wrapper.u).t;
                // Listeners get event 23 only when the flag actually changes.
                if (player.l0 != skipEnabled) {
                    player.l0 = skipEnabled;
                    p55 listeners = player.H;
                    listeners.c(23, new xe6(skipEnabled));
                    listeners.d();
                    return;
                }
                return;
        }
    }
}
