/*
 * Protocol-buffer lite message holding a bit field, an integer version and two byte strings, all
 * private with defaults. A static block registers the shared default instance. The dispatch method
 * v answers framework requests by ordinal with a new instance, a builder, message info, the
 * default instance, a lazily built parser or the byte 1.
 */
package unnamed;

public final class SessionMessage
    extends GeneratedMessageLite
{
  private static volatile Parser PARSER;
  private static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();
  private int bitField;
  private int version;
  private ByteString primaryBytes = ByteString.EMPTY;
  private ByteString secondaryBytes = primaryBytes;

  static
  {
    GeneratedMessageLite.registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object v(int method, GeneratedMessageLite argument)
  {
    switch (Ordinals.of(method))
    {
      case 3:
      {
        return new SessionMessage();
      }
      case 4:
      {
        return new Builder(DEFAULT_INSTANCE);
      }
      case 2:
      {
        Object[] objects = {"", "", "", ""};
        return new RawMessageInfo(
            DEFAULT_INSTANCE,
          "",
          objects);
      }
      case 5:
      {
        return DEFAULT_INSTANCE;
      }
      case 6:
      {
          // The parser is created lazily, once
          Parser parser = PARSER;
          if (parser == null)
          {
              synchronized (SessionMessage.class)
              {
                  parser = PARSER;
                  if (parser == null)
                  {
                      parser =
                          new DefaultInstanceBasedParser(
                              DEFAULT_INSTANCE);
                      PARSER = parser;
                  }
              }
          }
          return parser;
      }
      case 0:
      {
        return (byte) 1;
      }
    }
    // Any other ordinal ends in a NullPointerException, as throwing null does.
    throw null;
  }
}
