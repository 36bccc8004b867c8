/*
 * Produces one device signal chosen by type. fetchInfo either returns an already-completed result
 * or submits a task for that type to the executor, and getTaskId reports a fixed id per type. Any
 * type above 6 takes the default branch in both methods. getBatteryIntent reads the battery status
 * broadcast through the stored context. The two constructors differ only in argument order.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class BatterySignalProvider implements SignalProvider {
    public final int type;
    public final TimeData executor;
    public final Context context;

    public BatterySignalProvider(Context context, TimeData executor, int i) {
        this.type = i;
        this.context = context;
        this.executor = executor;
    }

    @Override // unnamed.SignalProvider
    public final ResultHolder fetchInfo() {
        int i = this.type;
        TimeData timeData = this.executor;
        switch (i) {
            case 0:
                // Type 0 touches the content resolver only when this config flag is on. When the
                // flag is off, or the resolver is null, it returns an immediate BatteryInfo(null,
                // false, 0) without using the executor.
                if (!((Boolean) ConfigHolder.instance.configs.get(ConfigKeys.USE_CONTENT_RESOLVER)).booleanValue()) {
                    return LocaleUtils.immediateResult(new BatteryInfo(null, false, 0));
                }
                ContentResolver contentResolver = this.context.getContentResolver();
                return contentResolver == null ? LocaleUtils.immediateResult(new BatteryInfo(null, false, 0)) : timeData.submit(new FetchTask(14, contentResolver));
            case 1:
                return timeData.submit(new FetchTask(17, this));
            case 2:
                return timeData.submit(new FetchTask(18, this));
            case 3:
                return timeData.submit(new FetchTask(20, this));
            case 4:
                return timeData.submit(new FetchTask(21, this));
            case 5:
                return timeData.submit(new SignalTask(0, this));
            case 6:
                // Type 6 is gated by the battery feature flag; when the flag is off it returns
                // ChargeInfo(-1, -1) at once.
                return ((Boolean) FeatureFlags.batteryFlag.get()).booleanValue() ? timeData.submit(new SignalTask(1, this)) : LocaleUtils.immediateResult(new ChargeInfo(-1, -1));
            default:
                return timeData.submit(new SignalTask(3, this));
        }
    }

    public Intent getBatteryIntent() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // A null receiver registers nothing and just returns the sticky BATTERY_CHANGED intent, or
        // null if there is none. On SDK 33 and above with the config flag set, the call goes
        // through ReceiverCompat instead.
        return ((Boolean) ConfigHolder.instance.configs.get(ConfigKeys.USE_RECEIVER_FILTER)).booleanValue() && Build.VERSION.SDK_INT >= 33 ? ReceiverCompat.registerReceiver(this.context, intentFilter) : this.context.registerReceiver(null, intentFilter);
    }

    @Override // unnamed.SignalProvider
    public final int getTaskId() {
        // For example, type 3 maps to 18, and type 9 falls to the default, 39.
        switch (this.type) {
            case 0:
                return 61;
            case 1:
                return 13;
            case 2:
                return 14;
            case 3:
                return 18;
            case 4:
                return 57;
            case 5:
                return 37;
            case 6:
                return 59;
            default:
                return 39;
        }
    }

    public BatterySignalProvider(TimeData timeData, Context context, int i) {
        this.type = i;
        this.executor = timeData;
        this.context = context;
    }
}
