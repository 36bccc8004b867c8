/*
 * Lite protocol message with an enabled flag and a text field. Its static block builds and
 * registers one default instance, and dynamicMethod serves the runtime's requests for metadata,
 * new instances and builders.
 */
package unnamed;

public final class GeneratedProtoMessage extends GeneratedMessageLite2 {

   private static final GeneratedProtoMessage DEFAULT_INSTANCE;
   private int bitField0;
   private boolean enabled;
   private String text = "";
   private UnknownFieldSet unknownFields = ProtoDefaults.EMPTY;

   static {
      GeneratedProtoMessage timelineEntity = new GeneratedProtoMessage();
      DEFAULT_INSTANCE = timelineEntity;
      GeneratedMessageLite2.registerDefaultInstance((Class) GeneratedProtoMessage.class, (GeneratedMessageLite2) timelineEntity);
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke) {
      // Requests are numbered from 1: 1 gives byte 1, 3 the message info, 4 a new empty message, 5
      // a builder and 6 the shared default. Any other number, 2 included, throws.
      int i0 = methodToInvoke - 1;
      if (i0 == 0) {
         return (byte) 1;
      }
      if (i0 == 2) {
         Object[] objects = {"", "", "", ProtoSettings.class, ""};
         return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
      }
      if (i0 != 3) {
         if (i0 != 4) {
            if (i0 != 5) {
               throw null;
            }
            return DEFAULT_INSTANCE;
         }
         return new MessageBuilder2(DEFAULT_INSTANCE);
      }
      return new GeneratedProtoMessage();
   }

   public final String getText() {
      return this.text;
   }
}
