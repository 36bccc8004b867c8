/*
 * An Action with a fixed key and value that puts that pair into the StringPairTarget it is invoked
 * with. Any other argument type throws ClassCastException.
 */
package unnamed;

public final class StringPairSetter implements Action {
    public final String key;
    public final String value;

    public StringPairSetter(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public void invoke(Object arg) {
        ((StringPairTarget) arg).put(this.key, this.value);
    }
}
