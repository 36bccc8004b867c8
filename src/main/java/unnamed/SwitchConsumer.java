/*
 * A Consumer that hands the holder's current value to the Target it receives: count 0 calls
 * onValueChanged, and any other count calls onValue.
 */
package unnamed;

public final class SwitchConsumer implements Consumer {
    public final Holder target;
    public final int count;

    @Override
    public final void accept(Object value) {
        // target.value is read when accept runs, not when the consumer is built.
        switch(this.count) {
            case 0:
                ((Target) value).onValueChanged(this.target.value);
                return;
            default:
                ((Target) value).onValue(this.target.value);
                return;
        }
    }

    public SwitchConsumer(Holder target, int count) {
        this.count = count;
        this.target = target;
    }
}
