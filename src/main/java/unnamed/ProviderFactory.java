/*
 * A Provider2 that builds a new object on each create call from the values held by two
 * OptionalValues. kind chooses the object: a preference service, an executor with a browser-style
 * user agent built from the OS release and device model, or one of two context-plus-executor
 * tasks. Every branch casts first and second to the types it expects, so the caller must pair the
 * kind with matching values.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.ExecutorService;

public final class ProviderFactory implements Provider2 {
    public final OptionalValue first;
    public final OptionalValue second;
    public final int kind;

    public ProviderFactory(OptionalValue optionalValue, OptionalValue optionalValue2, int i) {
        this.kind = i;
        this.first = optionalValue;
        this.second = optionalValue2;
    }

    @Override // unnamed.Provider2
    public final Object create() {
        int i = this.kind;
        OptionalValue optionalValue = this.second;
        OptionalValue optionalValue2 = this.first;
        switch (i) {
            case 0:
                // first holds the context and second the store; a type mismatch throws
                // ClassCastException.
                Context context = (Context) optionalValue2.value;
                PreferenceStore preferenceStore = (PreferenceStore) optionalValue.value;
                return new ContextPreferenceService(context, preferenceStore);
            case 1:
                ExecutorService executorService = (ExecutorService) optionalValue2.value;
                ItemData itemData = (ItemData) optionalValue.value;
                String str = Build.VERSION.RELEASE;
                String str2 = Build.MODEL;
                // The 30 covers the fixed text "Mozilla/5.0 (Linux; Android " (28 characters) plus
                // "; ", and the extra one covers the closing ")". For example, release "14" and
                // model "X1" give 2 + 30 + 2 = 34, so the capacity is 35. String.valueOf turns a
                // null field into "null".
                int length = String.valueOf(str).length() + 30 + String.valueOf(str2).length();
                StringBuilder sb = new StringBuilder(length + 1);
                ErrorLogger2.appendAll(sb, "Mozilla/5.0 (Linux; Android ", str, "; ", str2);
                sb.append(")");
                // The item's data is read once, at creation time.
                return new UserAgentExecutor(executorService, sb.toString(), itemData.getData());
            case 2:
                Context context2 = (Context) optionalValue2.value;
                ExecutorService executorService2 = (ExecutorService) optionalValue.value;
                return new BackgroundContextTask(context2, executorService2);
            default:
                // Takes the same inputs as kind 2 but builds a different task type.
                Context context3 = (Context) optionalValue2.value;
                ExecutorService executorService3 = (ExecutorService) optionalValue.value;
                return new ContextExecutorTask(context3, executorService3);
        }
    }
}
