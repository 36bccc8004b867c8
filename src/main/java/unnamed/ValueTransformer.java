/*
 * Turns an input into an ActionResult from the ProviderPair without reading the input: kind 1
 * loads from the secondary provider, and every other kind returns the ad provider's options.
 */
package unnamed;

public final class ValueTransformer implements ResultTransform {

    public final int kind;
    public final ProviderPair owner;

    public ValueTransformer(ProviderPair owner, int kind) {

        this.kind = kind ;
        this.owner = owner ;

    }


    @Override
    public final ActionResult transform(Object input) {

        switch (this.kind) {

            default:
                return this.owner.adProvider.get().getOptions();
            case 0:
                return this.owner.adProvider.get().getOptions();
            case 1:
                return this.owner.secondaryProvider.get().load();
        }

    }
}
