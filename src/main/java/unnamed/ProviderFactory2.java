/*
 * Builds a new ProvidedComponent on each get() from five inputs. The OptionalValue fields are read
 * directly, and the two providers are called anew on every get(). The variant decides how
 * hostValue and contextValue are typed: variant 0 treats them as a View and an Activity, and every
 * other variant treats them as a HostReference and a Map.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public final class ProviderFactory2 implements Provider2 {
    public final OptionalValue kind;
    public final Provider3 sessionProvider;
    public final OptionalValue hostValue;
    public final OptionalValue contextValue;
    public final Provider3 pageDataProvider;
    public final int variant;

    /**
     * The FutureProvider arguments are stored in fields typed as Provider3.
     */
    public ProviderFactory2(OptionalValue optionalValue, FutureProvider futureProvider, OptionalValue optionalValue2, OptionalValue optionalValue3, FutureProvider futureProvider2, int variant) {
        this.variant = variant;
        this.kind = optionalValue;
        this.sessionProvider = futureProvider;
        this.hostValue = optionalValue2;
        this.contextValue = optionalValue3;
        this.pageDataProvider = futureProvider2;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0: {
                // Each cast throws if a stored value is not the type this variant expects.
                Guard guard = (Guard) this.kind.value;
                SessionState sessionState = (SessionState) this.sessionProvider.get();
                View view = (View) this.hostValue.value;
                Activity activity = (Activity) this.contextValue.value;
                PageData pageData = (PageData) this.pageDataProvider.get();
                return new ProvidedComponent(guard, sessionState, view, activity, pageData);
            }
            default: {
                Guard guard = (Guard) this.kind.value;
                SessionState sessionState = (SessionState) this.sessionProvider.get();
                // These casts choose a different ProvidedComponent constructor than variant 0
                // uses, although the argument order is the same.
                HostReference hostReference = (HostReference) this.hostValue.value;
                Map map = (Map) this.contextValue.value;
                PageData pageData = (PageData) this.pageDataProvider.get();
                return new ProvidedComponent(guard, sessionState, hostReference, map, pageData);
            }
        }
    }
}
