/*
 * A one-argument function that casts its argument to Context2 and returns what resolve gives for
 * the source dispatcher's value. Both switch branches make the same call, so index does not change
 * the result.
 */
package unnamed;

public final class ListenerFunction extends LambdaBase implements Function1 {
    public final int index;
    public final Dispatcher2 source;

    public ListenerFunction(Dispatcher2 dispatcher, int i) {
        super(1);
        this.index = i;
        this.source = dispatcher;
    }

    @Override
    public final Object invoke(Object context) {
        switch (this.index) {
            case 0: {
                return ((Context2) context).resolve(this.source.value);
            }
            default: {
                return ((Context2) context).resolve(this.source.value);
            }
        }
    }
}
