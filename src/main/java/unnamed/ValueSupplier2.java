/*
 * Provider2 that supplies either its DelegatingCallback or that callback's target, depending on
 * mode.
 */
package unnamed;

public final class ValueSupplier2 implements Provider2 {
    public final int mode;
    public final DelegatingCallback source;

    public ValueSupplier2(DelegatingCallback delegatingCallback, int n) {
        this.mode = n;
        this.source = delegatingCallback;
    }

    @Override
    public final Object getValue() {
        switch (this.mode) {
            default: {
                return this.source;
            }
            case 0: 
        }
        // Mode 0 returns the target cast to DelegateTarget; any other mode returns source.
        return (DelegateTarget)this.source.target;
    }
}
