/*
 * Builds a new component on each get call from four stored providers. kind chooses the component
 * class and the order of its constructor arguments. The context and the item data are read from
 * the value fields of the OptionalValue providers. The page data and the secondary value are
 * fetched through FutureProvider.get at call time.
 */
package unnamed;

import android.content.Context;

public final class ComponentProvider implements Provider2 {

    public final int kind;

    public final OptionalValue contextProvider;
    public final FutureProvider ruProvider;
    public final FutureProvider secondaryProvider;
    public final OptionalValue ipProvider;

    public ComponentProvider(OptionalValue contextProvider,
                               FutureProvider ruProvider,
                               OptionalValue ipProvider,
                               FutureProvider secondaryProvider) {
        // This constructor always sets kind 1. Its parameter order differs from the other
        // constructor, which takes kind explicitly.
        this.kind = 1;

        this.contextProvider = contextProvider;
        this.ruProvider = ruProvider;
        this.ipProvider = ipProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public ComponentProvider(int kind,
                               FutureProvider ruProvider,
                               FutureProvider secondaryProvider,
                               OptionalValue contextProvider,
                               OptionalValue ipProvider) {
        this.kind = kind;

        this.contextProvider = contextProvider;
        this.ruProvider = ruProvider;
        this.secondaryProvider = secondaryProvider;
        this.ipProvider = ipProvider;
    }

    @Override
    public Object get() {
        // Kind 0 expects secondaryProvider to supply FrameData. All other kinds expect TimeData.
        // Kind 1 passes the item before the time and any other kind passes the time before the
        // item. A wrong type fails with ClassCastException.
        switch (kind) {
            case 0:
                return new FirstComponent(
                        (Context) this.contextProvider.value,
                        (PageData) this.ruProvider.get(),
                        (FrameData) this.secondaryProvider.get(),
                        (ItemData) this.ipProvider.value
                );
            case 1:
                return new SecondComponent(
                        (Context) this.contextProvider.value,
                        (PageData) this.ruProvider.get(),
                        (ItemData) this.ipProvider.value,
                        (TimeData) this.secondaryProvider.get()
                );
            default:
                return new SecondComponent(
                        (Context) this.contextProvider.value,
                        (PageData) this.ruProvider.get(),
                        (TimeData) this.secondaryProvider.get(),
                        (ItemData) this.ipProvider.value
                );
        }
    }
}
