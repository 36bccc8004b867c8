/*
 * Implements a protocol-buffer lite message with two byte-string fields whose presence is tracked
 * as bits in bitField0_. dynamicMethod is the runtime's single entry point and chooses by the
 * ordinal that ImageLoader.methodOrdinal maps method to. It can read or store the memoized
 * initialization flag, return the field layout, create a new message or builder, return the shared
 * default instance or lazily create the parser. The static block builds and registers the default
 * instance that newBuilder and the parser both start from.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessageLite {
  private ConfigProto() {
    firstBytes_ = nh6.u;
    secondBytes_ = nh6.u;
  }
  private static volatile Parser PARSER;
  private int bitField0_;
  private nh6 firstBytes_;
  private nh6 secondBytes_;
  public static ConfigProtoBuilder newBuilder() {
    return (ConfigProtoBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  /**
   * A value of 2 means not yet computed; case 1 stores 0 when arg0 is null and 1 otherwise.
   */
  private byte memoizedIsInitialized = 2;
  @Override
  public final Object dynamicMethod(
      int method,
      GeneratedMessageLite arg0) {
    switch (ImageLoader.methodOrdinal(method)) {
      // memoized initialization state
      case 0:
        return memoizedIsInitialized;
      // store the memoized initialization state
      case 1:
        memoizedIsInitialized = arg0 == null ? (byte) 0: (byte) 1;
        return null;
      // message layout
      case 2: {
        Object[] objects = new Object[] {
          "",
          "",
          "",
        };
        String info ="";
        return new RawMessageInfo(
            DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new ConfigProto();
      }
      case 4: {
        return new ConfigProtoBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking on the volatile PARSER ensures that only one parser is created,
        // even when several threads ask at once.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ConfigProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      default:
        throw null;
    }
  }
  private static final ConfigProto DEFAULT_INSTANCE;
  static {
    ConfigProto defaultInstance = new ConfigProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      ConfigProto.class, defaultInstance);
  }

public final void setFirstBytes(lh6 value) {
  // getClass() throws NullPointerException on a null value before anything is stored; bit 1 marks
  // the first field as set and bit 2 the second.
  value.getClass();
  firstBytes_ = value;
  bitField0_ |= 1;
}
public final void setSecondBytes(nh6 value) {
  value.getClass();
  secondBytes_ = value;
  bitField0_ |= 2;
}
}
