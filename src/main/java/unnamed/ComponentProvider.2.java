/*
 * Supplies either a Manager (kind 0) or a built Component (kind 1) from a context provider, a
 * headers provider and a preferences provider. The two constructors differ only in argument order:
 * (ContextProvider, DataProvider, FutureProvider) gives kind 1 and (ContextProvider,
 * FutureProvider, DataProvider) gives kind 0.
 */
package unnamed;

import android.content.Context;

public final class ComponentProvider implements Provider2
{
    public final int kind;
    public final ContextProvider contextProvider;
    public final DataProvider dataProvider;
    public final FutureProvider provider;

    public ComponentProvider(final ContextProvider contextProvider, final DataProvider dataProvider, final FutureProvider builderProvider)
    {
        this.kind = 1;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.provider = builderProvider;
    }

    @Override
    public final Object get()
    {
        switch (this.kind)
        {
            case 0:
            {
                Context context = this.contextProvider.getContext();
                Preferences configDelegate = (Preferences) this.provider.get();
                Headers headers = this.dataProvider.getData();
                TimeData timeDelegate = ExecutorHolder.UTILS;
                Assertions2.checkNotNull(timeDelegate);
                return new Manager(context, configDelegate, headers, timeDelegate);
            }
            default:
            {
                Context context = this.contextProvider.getContext();
                Headers headers = this.dataProvider.getData();
                Preferences prefers = (Preferences) this.provider.get();
                // The built Component is checked with Assertions2.checkNotNull before it is
                // returned.
                Component component = new ComponentBuilder(9).build(context, headers, prefers);
                Assertions2.checkNotNull(component);
                return component;
            }
        }
    }

    /**
     * Kind 0 constructor. Its parameter names do not match the fields they fill, so go by the
     * assignments.
     */
    public ComponentProvider(final ContextProvider dataProvider1, final FutureProvider contextProvider, final DataProvider builderProvider)
    {
        this.kind = 0;
        this.contextProvider = dataProvider1;
        this.provider = contextProvider;
        this.dataProvider = builderProvider;
    }
}
