/*
 * Builds a message by editing a mutable copy of an immutable default instance. build and clone
 * freeze the current message, and copyOnWrite makes a fresh mutable copy before any later edit.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable {

    public final ProtoMessage defaultInstance;

    public ProtoMessage message;

    public MessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default instance fails right away, since every copy starts from it.
        if (defaultInstance.isMutable()) {
            Logger2.fail("Default instance must be immutable.");
            throw null;
        }
        message = defaultInstance.newMutableInstance();
    }

    /**
     * Freezes the message and returns it, throwing NotInitializedException when the initialization
     * check fails.
     */
    public final ProtoMessage build() {
        if (message.isMutable()) {
            message.makeImmutable();
        }
        ProtoMessage result = message;
        if (!ProtoMessage.isInitialized(result, true)) {
            throw new NotInitializedException();
        }
        return result;
    }

    public final void copyOnWrite() {
        if (!message.isMutable()) {
            ProtoMessage newMessage = defaultInstance.newMutableInstance();
            SchemaRegistry.INSTANCE.schemaFor(newMessage.getClass()).mergeFrom(newMessage, message);
            message = newMessage;
        }
    }

    /**
     * The new builder shares the frozen message, so either builder copies it before its next edit.
     */
    @Override
    public final Object clone() {
        MessageBuilder builder = (MessageBuilder) defaultInstance.dispatch(5);
        if (message.isMutable()) {
            message.makeImmutable();
        }
        builder.message = message;
        return builder;
    }
}
