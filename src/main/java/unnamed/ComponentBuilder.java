/*
 * Collects modules and builds one of two component types, chosen by the mode fixed at
 * construction. buildSelected returns build's PrimaryComponent for mode 0 and buildAlternate's
 * AlternateComponent for every other mode. Both builders check factoryA and factoryB through
 * Assertions2.requireSet before building. They pass binder and scheduler through as they are, and
 * create new DefaultModule and ViewControllerHolder instances on each call.
 */
package unnamed;

public final class ComponentBuilder
{
    public final int mode;
    public final OwnerComponent owner;
    
    public BinderModule binder;
    public SchedulerModule scheduler;
    public FirstFactoryModule factoryA;
    public SecondFactoryModule factoryB;
    
    public PrimaryComponent build() {
        Assertions2.requireSet(FirstFactoryModule.class, this.factoryA);
        Assertions2.requireSet(SecondFactoryModule.class, this.factoryB);
        return new PrimaryComponent(this.owner, new DefaultModule(10), this.factoryA, this.factoryB, new ViewControllerHolder(14), this.binder, this.scheduler);
    }
    
    public AlternateComponent buildAlternate() {
        Assertions2.requireSet(FirstFactoryModule.class, this.factoryA);
        Assertions2.requireSet(SecondFactoryModule.class, this.factoryB);
        return new AlternateComponent(this.owner, new DefaultModule(10), this.factoryA, this.factoryB, new ViewControllerHolder(14), this.binder, this.scheduler);
    }

    public final Object buildSelected() {
        switch (this.mode) {
            case 0: {
                return this.build();
            }
            default: {
                return this.buildAlternate();
            }
        }
    }
    
    public ComponentBuilder(final OwnerComponent owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
