/*
 * Shared supplier returning the value of its ValueHolder, which is set to a new ConfigFlags during
 * construction.
 */
package unnamed;

public final class SingletonProvider implements InstanceSupplier {
    public static final SingletonProvider instance = new SingletonProvider();
    public final ValueHolder holder;

    public SingletonProvider() {
        ConfigFlags flags = new ConfigFlags();
        holder = new ValueHolder(flags);
    }

    @Override
    public final Object get() {
        return (ConfigFlags) holder.value;
    }

}
