/*
 * Encodes a LogSourceMetrics value into an EncodingSink as two fields: logSource under tag 1 and
 * droppedEvents under tag 2. Both field descriptors are built once in the static initializer and
 * shared through the single INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ValueEncoder {
   public static final LogEventEncoder INSTANCE = new LogEventEncoder();
   public static final FieldKey logSourceDescriptor;
   public static final FieldKey logEventDroppedDescriptor;

   static {
      // Each descriptor carries a frozen property map that binds FieldTag to its tag number, 1 for
      // the source and 2 for the dropped count.
      HashMap sourceProperties = ImageLoader.mapOf(FieldTag.class, new FieldTagValue(1));
      logSourceDescriptor = new FieldKey("logSource", ImageLoader.freeze(sourceProperties));
      HashMap droppedProperties = ImageLoader.mapOf(FieldTag.class, new FieldTagValue(2));
      logEventDroppedDescriptor = new FieldKey("logEventDropped", ImageLoader.freeze(droppedProperties));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // A value or context of another type fails here with a ClassCastException.
      LogSourceMetrics metrics = (LogSourceMetrics)value;
      EncodingSink sink = (EncodingSink)context;
      sink.add(logSourceDescriptor, metrics.logSource);
      sink.add(logEventDroppedDescriptor, metrics.droppedEvents);
   }
}
