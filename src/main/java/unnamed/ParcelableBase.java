package unnamed;

/**
 * Builds one message of the ads SDK's logs: setters write to instance, each after copyOnWrite; build
 * hands the message out, and a later copyOnWrite leaves the built one unchanged.
 */
public class ParcelableBase {
    public Object instance;
    private boolean built;

    public ParcelableBase(Object instance) {
        this.instance = instance;
    }

    /** Makes instance this builder's own again once it has been handed out. */
    public void copyOnWrite() {
        if (built) {
            instance = MessageCopier.copy(instance);
            built = false;
        }
    }

    public Object build() {
        built = true;
        return instance;
    }

    /** Copies a message field by field. */
    static final class MessageCopier {
        static Object copy(Object message) {
            try {
                Object copy = message.getClass().getDeclaredConstructor().newInstance();
                for (java.lang.reflect.Field field : message.getClass().getFields()) {
                    if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                        field.set(copy, field.get(message));
                    }
                }
                return copy;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
