/*
 * Builds a new object on every get(), choosing the recipe by kind and taking its inputs from three
 * injected providers. The three-argument constructors fix kind at 3 or 0, while the four-argument
 * one takes kind from factoryId. Each branch casts contextProvider and dependencyProvider to the
 * types it expects, so a kind only works with matching provider types. Kind 0 also advances a
 * counter held by the session, under that counter's lock.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.math.BigInteger;

public final class ComponentFactory implements Provider2 {
    public final int kind;
    public final ResultProvider configProvider;
    public final Provider3 contextProvider;
    public final Provider3 dependencyProvider;

     /**
      * Kind 3: contextProvider must yield a PackageInfo, and dependencyProvider must be a
      * ConfigProvider that gives SignatureData.
      */
     public ComponentFactory(final ResultProvider configProvider, final FutureProvider contextProvider, final ConfigProvider dependencyProvider) {
        this.kind = 3;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

     public ComponentFactory(final Provider3 contextProvider, final ResultProvider configProvider, final Provider3 dependencyProvider, final int factoryId) {
        this.kind = factoryId;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.dependencyProvider = dependencyProvider;
    }

     /**
      * Kind 0: dependencyProvider must be a SessionProvider, and contextProvider must yield a
      * Clock2.
      */
     public ComponentFactory(final FutureProvider contextProvider, final SessionProvider dependencyProvider, final ResultProvider configProvider) {
        this.kind = 0;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
        this.configProvider = configProvider;
    }

    /**
     * Reached through get() for any kind outside 0 to 3. contextProvider must be a ContextProvider
     * and dependencyProvider a DataProvider, or the casts throw ClassCastException.
     */
    public Instance createWithContext() {
        final Context context = ((ContextProvider)this.contextProvider).getContext();
        final TimeData utils = ExecutorHolder.UTILS;
        // ExecutorHolder.UTILS is static state and is checked by Assertions2.checkNotNull before
        // it is used.
        Assertions2.checkNotNull(utils);
        final Settings settings = this.configProvider.getResult();
        final Headers buffer = ((DataProvider)this.dependencyProvider).getData();
        return new Instance(context, utils, settings, buffer);
    }

    public Instance createWithConfig() {
        final TimeData utils = ExecutorHolder.UTILS;
        Assertions2.checkNotNull(utils);
        final Config fileSystem = (Config)this.contextProvider.get();
        final Settings settings = this.configProvider.getResult();
        final String s = (String)this.dependencyProvider.get();
        return new Instance(utils, fileSystem, settings, s, 3);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Although default is listed first, it handles only kinds not matched by the cases 0
            // to 3, for example 4.
            default: {
                return this.createWithContext();
            }
            case 2: {
                return this.createWithConfig();
            }
            case 3: {
                final TimeData utils = ExecutorHolder.UTILS;
                Assertions2.checkNotNull(utils);
                final Settings settings = this.configProvider.getResult();
                final PackageInfo packageInfo = (PackageInfo)this.contextProvider.get();
                final SignatureData signatureData = ((ConfigProvider)this.dependencyProvider).get();
                return new Instance((Object) utils, settings, (Object) packageInfo, (Object) signatureData, 5);
            }
            // Kind 1: dependencyProvider must yield a Long. It is unboxed, so a null throws
            // NullPointerException.
            case 1: {
                final Clock2 memorySource = (Clock2)this.contextProvider.get();
                final Settings memorySource2 = this.configProvider.getResult();
                final long longValue = (Long)this.dependencyProvider.get();
                return new TimerInstance(memorySource, memorySource2, longValue);
            }
            case 0: {
                final Clock2 deviceId = (Clock2)this.contextProvider.get();
                final Session screen = ((SessionProvider)this.dependencyProvider).get();
                final String screenshot = this.configProvider.getResult().tag;
                final Counter identifierProvider = screen.counter;
                final String s;
                // Take the current value and advance the shared counter
                synchronized (identifierProvider) {
                    s = ((BigInteger)identifierProvider.value).toString();
                    identifierProvider.value = ((BigInteger)identifierProvider.value).add(BigInteger.ONE);
                    identifierProvider.lastValue = s;
                }
                return new SessionInfo(deviceId, screen, s, screenshot);
            }
        }
    }
}
