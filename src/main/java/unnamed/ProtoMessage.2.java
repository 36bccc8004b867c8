/*
 * Protocol buffer lite message with a name string and a list field, both starting empty. The
 * static block creates the shared default instance and registers it with the runtime, and
 * dynamicMethod answers the runtime's requests by index.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage extends GeneratedMessageLite2 {
  private int bitField0;
  private static final ProtoMessage DEFAULT_INSTANCE;
  private String name = "";
  private ProtoList items = ProtoDefaults.EMPTY;

  public ProtoMessage() {
    super();
  }

  public final String getName() {
    return name;
  }

  public final List getItemsList() {
    return items;
  }

  static {
    ProtoMessage defaultInstance = new ProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite2.registerDefaultInstance(ProtoMessage.class, defaultInstance);
  }


  @Override
  public final Object dynamicMethod(int index) {
    // The index is shifted by one. Index 1 returns byte 1, 3 returns the schema info, 4 a new
    // message, 5 a builder over the default and 6 the default itself. Index 2 and any other value
    // reach throw null, which throws a NullPointerException.
    switch (index - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return new MessageSchemaInfo(
            ProtoMessage.DEFAULT_INSTANCE, "", new Object[]{
                "",
                "",
                "",
                ProtoFieldType.class
            });
      case 3:
        return new ProtoMessage();
      case 4:
        return new MessageBuilder2(ProtoMessage.DEFAULT_INSTANCE);
      case 5:
        return ProtoMessage.DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }
}
